/*
 * Tracks the sorting tap, then opens the sorting dialog with the view model's sort options and
 * scope id in the fragment's child fragment manager.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds.SortingDialogDS

class SortingAction(
    private val fragment: AlreadyBoughtFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnSortingClick()
        SortingDialogDS.show(
            fragment.childFragmentManager,
            fragment.viewModel.bridge.sortOptions,
            fragment.viewModel.scopeId
        )
    }
}
