/*
 * Builds the product list's top bar from a fragment's view model and an optional error state. That
 * one state decides whether the search toolbar, the disclaimer and the combo title appear. Every
 * toolbar click handler receives onNavigate, so the caller carries out the navigation.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.deeplink.AppError
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListSearchToolbarWithSearchNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListTopBar
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract

/**
 * Holds one snapshot of the bar's inputs. All fields are read-only, so new values need a new
 * instance.
 */
internal class ProductListTopBarContent(
    private val isComboEnabled: Boolean,
    private val topBarState: AppError?,
    private val fragment: TallaRioListFragmentDS,
    private val showSearchIcon: Boolean,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val layoutFlags: Int,
) {

    /**
     * With topBarState null, the toolbar and the disclaimer show, and the title depends on
     * isComboEnabled. With RetryTrackingError.DEFAULT, the toolbar is gone, the disclaimer stays
     * and the combo title shows. Any other error keeps only the combo title. The AI search button
     * needs both showSearchIcon and the view model's permission. Its click tracks the event first,
     * then sends a search route in forced AI mode. A missing combo section yields an empty count
     * text.
     */
    @Composable
    operator fun invoke() {
        // The default retry-tracking error still counts as the default top bar, so only other
        // errors hide the disclaimer.
        val isTopBarDefault = topBarState == null || topBarState == AppError.TrackingError.RetryTrackingError.DEFAULT
        // The search toolbar is shown only when there is no error; any non-null state leaves the
        // toolbar slot empty.
        ProductListTopBar(
            productListSearchToolbar = {
                ProductListSearchToolbarWithSearchNavigation(
                    // Reused across recompositions while onNavigate stays the same
                    onBackClick = remember(onNavigate) { SearchClickHandler(onNavigate) },
                    onSearchClick = SearchBarClickHandler(fragment, onNavigate),
                    onEndIconClick = FilterButtonClickHandler(fragment, onNavigate),
                    onFilterClick = SortButtonClickHandler(fragment, onNavigate),
                    hasShadow = false,
                    isNavigationShown = showSearchIcon && fragment.viewModel.isAiCatalogSearchAllowed,
                    onNavigationClick = {
                        fragment.viewModel.trackOnAiSearchClick()
                        ProductListNavigationContract.FromProductListToSearch(
                            searchMode = fragment.viewModel.getSearchMode(forceAIMode = true)
                        )
                            .also(onNavigate)
                    }
                )
            },
            isSearching = false,
            categoryName = if (isComboEnabled || topBarState != null) stringResource(R.string.combo_offer_title) else "",
            productsCountText = fragment.viewModel.comboSectionToDraw?.productsCountText.orEmpty(),
            disclaimer = fragment.viewModel.disclaimer,
            onDisclaimerClick = fragment.viewModel::onDisclaimerClick,
            showSearchToolbar = topBarState == null,
            showDisclaimer = isTopBarDefault,
        )
    }
}
