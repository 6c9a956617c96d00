/*
 * Handles a picked sort option in three steps. It records an analytics event first. It commits the
 * option through the dialog's view model only when the option differs from the current one, and
 * then it navigates back in either case.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.model.CatalogSortOptions

class SortingOptionSelectHandler(
    private val sortingDialog: SortingDialogDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : (CatalogSortOptions) -> Unit {
    override fun invoke(optionToSelect: CatalogSortOptions) {
        // This runs before the comparison, so every pick is logged, even re-selecting the option
        // already active.
        sortingDialog.viewModel.trackSortingOptionSelection(optionToSelect, sortingDialog.currentCatalogSortOption)

        if (sortingDialog.currentCatalogSortOption == optionToSelect) {
            onNavigate(CommonNavigation.Back)
        } else {
            sortingDialog.viewModel.selectSortingOption(optionToSelect)
            onNavigate(CommonNavigation.Back)
        }
    }
}
