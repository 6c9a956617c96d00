/*
 * Builds the product list's search toolbar. It turns each toolbar click into a navigation request
 * sent through navigationCallback, and takes tracking and route arguments from the fragment's view
 * model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.runtime.Composable
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListSearchToolbarWithSearchNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

/**
 * Back is the only action sent without tracking. The plain search click uses the default search
 * mode, while the AI button passes forceAIMode = true. The filter route carries the view model's
 * scopeId, and the toolbar is drawn without a shadow.
 */
@Composable
internal fun SearchToolbarContent(
    navigationCallback: (CommonNavigation) -> Unit,
    fragment: OblevexFragmentDS
) {
    // Each action is tracked before it navigates. The AI search visibility is read from the view
    // model on each recomposition.
    ProductListSearchToolbarWithSearchNavigation(onBackClick = {
        navigationCallback(CommonNavigation.Back)
    }, onSearchClick = {
        fragment.viewModel.trackOnSearchInputClick()
        navigationCallback(ProductListNavigationContract.FromProductListToSearch(searchMode = fragment.viewModel.getSearchMode()))
    }, onEndIconClick = {
        fragment.viewModel.trackOnScannerClick()
        navigationCallback(ProductListNavigationContract.FromProductListToScanner)
    }, onFilterClick = {
        fragment.viewModel.trackOnFilterClick()
        navigationCallback(ProductListNavigationContract.FromProductListToFilter(scopeId = fragment.viewModel.scopeId))
    }, hasShadow = false, isNavigationShown = fragment.viewModel.isAiCatalogSearchAllowed, onNavigationClick = {
        fragment.viewModel.trackOnAiSearchClick()
        navigationCallback(ProductListNavigationContract.FromProductListToSearch(searchMode = fragment.viewModel.getSearchMode(forceAIMode = true)))
    })
}
