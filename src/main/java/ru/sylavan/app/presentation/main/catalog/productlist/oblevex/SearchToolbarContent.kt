package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.runtime.Composable
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListSearchToolbarWithSearchNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

@Composable
private fun SearchToolbarContent(
    navigationCallback: (CommonNavigation) -> Unit,
    fragment: OblevexFragmentDS
) {
    // Each action is tracked before it navigates. The filter badge and AI search visibility are
    // read from the view model on each recomposition.
    ProductListSearchToolbarWithSearchNavigation(onLeaveScreenClick = {
        navigationCallback(CommonNavigation.Back)
    }, onSearchBarClick = {
        fragment.viewModel.trackOnSearchInputClick()
        navigationCallback(ProductListNavigationContract.FromProductListToSearch(mode = fragment.viewModel.getSearchMode()))
    }, onScannerClick = {
        fragment.viewModel.trackOnScannerClick()
        navigationCallback(ProductListNavigationContract.FromProductListToScanner)
    }, onFilterClick = {
        fragment.viewModel.trackOnFilterClick()
        navigationCallback(ProductListNavigationContract.FromProductListToFilter(rkId = fragment.viewModel.scopeId))
    }, isFilterBadgeVisible = fragment.viewModel.isFilterIndicatorVisible(), showAiSearch = fragment.viewModel.isAiCatalogSearchAllowed(), onAiSearchClick = {
        fragment.viewModel.trackOnAiSearchClick()
        navigationCallback(ProductListNavigationContract.FromProductListToSearch(mode = fragment.viewModel.getSearchMode(isAllowedAi = true)))
    })
}
