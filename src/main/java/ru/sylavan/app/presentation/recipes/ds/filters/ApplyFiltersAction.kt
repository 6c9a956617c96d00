/*
 * Commits the sheet's locally edited filter values to the view model, then closes the sheet.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

class ApplyFiltersAction(
    private val screen: RecipeFiltersFragmentBottomSheetDS
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.updateFilterData(screen.filterId, screen.localFiltersLiveData.value)
        screen.dismissAllowingStateLoss()
    }
}
