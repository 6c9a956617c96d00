/*
 * Handles a tap on the search input by recording the click, reading the search mode from the view
 * model with its default argument, and requesting navigation to search with that mode.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

class SearchNavigationLambda(
    private val fragment: AlreadyBoughtFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.trackOnSearchInputClick()
        val searchMode = fragment.viewModel.getSearchMode()
        val navData: ProductListNavigationContract.FromProductListToSearch =
            ProductListNavigationContract.FromProductListToSearch(searchMode)
        onNavigate(navData)
    }
}
