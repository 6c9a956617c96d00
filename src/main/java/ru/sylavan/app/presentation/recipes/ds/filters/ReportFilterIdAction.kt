/*
 * Forwards the sheet's filter id, read when invoked, to the given string callback.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

class ReportFilterIdAction(
    private val onFilterIdChange: (String) -> Unit,
    private val screen: RecipeFiltersFragmentBottomSheetDS
) : () -> Unit {
    override fun invoke() {
        onFilterIdChange(screen.filterId)
    }
}
