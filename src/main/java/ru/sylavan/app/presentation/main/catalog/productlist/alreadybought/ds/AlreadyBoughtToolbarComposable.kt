/*
 * Builds the already-bought toolbar by giving the shared search toolbar one callback object per
 * action, each wrapping the same onNavigate, so every exit from the screen goes through the host.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import androidx.compose.runtime.Composable
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListSearchToolbarWithSearchNavigation

@Composable
fun AlreadyBoughtToolbarComposable(
    onNavigate: (CommonNavigation) -> Unit,
    fragment: AlreadyBoughtFragmentDS
) {
    ProductListSearchToolbarWithSearchNavigation(
        onBackClick = BackNavigationLambda(onNavigate),
        onSearchClick = SearchNavigationLambda(fragment, onNavigate),
        onEndIconClick = ScannerNavigationLambda(fragment, onNavigate),
        onFilterClick = FilterNavigationLambda(fragment, onNavigate),
        hasShadow = false,
        isNavigationShown = fragment.viewModel.isAiCatalogSearchAllowed,
        onNavigationClick = AiSearchNavigationLambda(fragment, onNavigate),
    )
}
