/*
 * Tracks a sorting click, then opens the sorting dialog with the view model's bridge sort options
 * and its current scope id.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds.SortingDialogDS

class SortingDialogOpener(
    private val fragment: OblevexFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnSortingClick()
        SortingDialogDS.show(
            fragment.childFragmentManager, fragment.viewModel.bridge.sortOptions,
            fragment.viewModel.scopeId
        )
    }

}
