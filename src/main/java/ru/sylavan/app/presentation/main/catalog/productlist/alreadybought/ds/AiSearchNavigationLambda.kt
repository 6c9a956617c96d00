/*
 * Handles a tap on the toolbar's navigation icon by recording the click, then requesting
 * navigation to search with a mode taken from the view model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

class AiSearchNavigationLambda(
    private val fragment: AlreadyBoughtFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.trackOnAiSearchClick()
        // Passing true is what sets this apart from SearchNavigationLambda, which relies on the
        // default argument.
        val searchMode = fragment.viewModel.getSearchMode(true)
        val navData: ProductListNavigationContract.FromProductListToSearch =
            ProductListNavigationContract.FromProductListToSearch(searchMode)
        onNavigate(navData)
    }
}
