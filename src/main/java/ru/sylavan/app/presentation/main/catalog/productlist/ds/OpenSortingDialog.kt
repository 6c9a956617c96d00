/*
 * Sorting button handler: it tracks the click and shows the sorting dialog in the fragment's child
 * fragment manager.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds.SortingDialogDS
import ru.sylavan.app.presentation.search.ds.SearchMode

/** Opens the sorting dialog DS for the current scope. */
class OpenSortingDialog(
    private val fragment: ProductListFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnSortingClick()
        // isAiSearchResult is true only in SearchMode.AI. The selected option and scope id are
        // read at click time.
        SortingDialogDS.show(
            fm = fragment.childFragmentManager,
            selectedSortingOption = fragment.viewModel.bridge.sortOptions,
            scopeId = fragment.viewModel.scopeId,
            isAiSearchResult = fragment.viewModel.searchMode == SearchMode.AI,
        )
    }
}
