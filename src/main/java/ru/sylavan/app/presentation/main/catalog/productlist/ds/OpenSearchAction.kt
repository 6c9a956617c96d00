package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/** Tapping the header's search field opens search in the current search mode. */
class OpenSearchAction(
    private val fragment: ProductListFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The click is tracked before navigating, so it is logged even if the fragment is then
        // torn down.
        fragment.viewModel.trackOnSearchInputClick()

        onNavigate(
            ProductListNavigationContract.FromProductListToSearch(
                searchMode = fragment.viewModel.searchMode,
            ),
        )
    }
}
