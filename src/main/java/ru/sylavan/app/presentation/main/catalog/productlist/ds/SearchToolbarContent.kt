/*
 * Picks and composes the product list's search toolbar depending on whether the fragment's
 * arguments hold SearchParameters. For search results, the toolbar shows the query's toolbarTitle
 * and lets the user switch the search mode through toolbarState. Otherwise it uses the navigation
 * toolbar, whose navigation button is shown only when isAiCatalogSearchAllowed is set and which
 * leads to AiSearchClickAction. Each callback is a new handler object built from the fragment and
 * navigator on every composition.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.SearchParameters
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListSearchToolbarWithSearchModeSwitch
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListSearchToolbarWithSearchNavigation

internal class SearchToolbarContent(
    private val fragment: ProductListFragmentDS,
    private val navigator: (CommonNavigation) -> Unit,
    private val toolbarState: ProductListFragmentDS.SearchModeSwitchHandler,
) {
    @Composable
    operator fun invoke() {
        // This type check is what makes toolbarTitle readable below, through a smart cast to
        // SearchParameters.
        if (fragment.args.productListParameters is SearchParameters) {
            // The mode shown here is the view model's current one, without forcing AI mode, unlike
            // in AiSearchClickAction.
            ProductListSearchToolbarWithSearchModeSwitch(
                onBackClick = NavigateBackAction(navigator),
                onSearchClick = OpenSearchAction(fragment, navigator),
                searchText = fragment.args.productListParameters.toolbarTitle,
                onEndIconClick = ClearSearchAction(fragment, navigator),
                onFilterClick = FilterClickAction(fragment, navigator),
                hasShadow = false,
                searchMode = fragment.viewModel.getSearchMode(),
                onModeSelected = toolbarState
            )
        } else {
            // Here the search field shows the default placeholder text, not a query.
            ProductListSearchToolbarWithSearchNavigation(
                onBackClick = BackNavigationAction(navigator),
                onSearchClick = SearchInputClickAction(fragment, navigator),
                onEndIconClick = ScannerClickAction(fragment, navigator),
                onFilterClick = FilterClickAction2(fragment, navigator),
                hasShadow = false,
                isNavigationShown = fragment.viewModel.isAiCatalogSearchAllowed,
                onNavigationClick = AiSearchClickAction(fragment, navigator),
            )
        }
    }
}
