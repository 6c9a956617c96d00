/*
 * Composes the product list top bar from view model state, with SearchToolbarContent in the
 * toolbar slot and empty strings when category data is missing. A non-null searchState hides the
 * search toolbar, but the disclaimer still shows while search results are being viewed. For
 * example, an error together with isViewSearchResult being true hides the toolbar but keeps the
 * disclaimer.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import androidx.compose.runtime.Composable
import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListTopBar

internal class ProductListTopBarContent(
    private val fragment: ProductListFragmentDS,
    private val searchState: AppError?,
    private val navigator: (CommonNavigation) -> Unit,
    private val extraFlags: Int,
    private val toolbarState: ProductListFragmentDS.SearchModeSwitchHandler,
) {
    @Composable
    operator fun invoke() {
        // The flag is read once, so isSearching and showDisclaimer use the same value.
        val isViewSearchResult = fragment.viewModel.isViewSearchResult
        ProductListTopBar(
            productListSearchToolbar = { SearchToolbarContent(fragment, navigator, toolbarState)() },
            isSearching = isViewSearchResult,
            categoryName = fragment.viewModel.categoryEntityData?.name ?: "",
            productsCountText = fragment.viewModel.categoryEntityData?.productsCountText ?: "",
            disclaimer = fragment.viewModel.disclaimer,
            onDisclaimerClick = DisclaimerClickReference(fragment.viewModel),
            showSearchToolbar = searchState == null,
            showDisclaimer = searchState == null || isViewSearchResult
        )
    }
}
