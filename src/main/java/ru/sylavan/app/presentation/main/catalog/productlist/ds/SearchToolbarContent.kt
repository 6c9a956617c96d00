package ru.sylavan.app.presentation.main.catalog.productlist.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.SearchParameters
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListSearchToolbarWithSearchModeSwitch
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListSearchToolbarWithSearchNavigation

/**
 * Picks the toolbar by how the list was opened. A search result gets a titled toolbar with a mode
 * switch. Anything else gets a placeholder search field with scanner and AI search entry points.
 */
internal class SearchToolbarContent(
    private val fragment: ProductListFragmentDS,
    private val navigator: (CommonNavigation) -> Unit,
    private val toolbarState: ProductListFragmentDS.SearchModeSwitchHandler,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The smart cast to SearchParameters only holds inside this branch, so the title read must
        // stay here.
        if (fragment.args.productListParameters is SearchParameters) {
            ProductListSearchToolbarWithSearchModeSwitch(
                title = fragment.args.productListParameters.toolbarTitle,
                isTitlePlaceholder = false,
                isFilterIndicatorVisible = fragment.viewModel.isFilterIndicatorVisible(),
                navigateBackFunction = NavigateBackAction(navigator),
                clearSearchFunction = ClearSearchAction(fragment, navigator),
                openSearchFunction = OpenSearchAction(fragment, navigator),
                filterClickFunction = FilterClickAction(fragment, navigator),
                searchModeSwitchHandler = toolbarState,
                initialSearchMode = fragment.viewModel.getSearchMode()
            )
        } else {
            // Here the title is a fixed placeholder string, not a query, so isTitlePlaceholder is
            // true.
            ProductListSearchToolbarWithSearchNavigation(
                title = stringResource(R.string.product_search),
                isTitlePlaceholder = true,
                isFilterIndicatorVisible = fragment.viewModel.isFilterIndicatorVisible(),
                navigateBackFunction = BackNavigationAction(navigator),
                openSearchFunction = SearchInputClickAction(fragment, navigator),
                filterClickFunction = FilterClickAction2(fragment, navigator),
                openScanner = ScannerClickAction(fragment, navigator),
                AiSearchClickFunction = AiSearchClickAction(fragment, navigator),
                isAiSearchAllowed = fragment.viewModel.isAiCatalogSearchAllowed(),
            )
        }
    }
}
