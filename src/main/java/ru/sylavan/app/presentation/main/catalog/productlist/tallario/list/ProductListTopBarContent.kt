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
 * Top bar for the combo offer list; its state is read from the fragment's view model on each
 * composition.
 */
internal class ProductListTopBarContent(
    private val isComboEnabled: Boolean,
    private val topBarState: AppError?,
    private val fragment: TallaRioListFragmentDS,
    private val showSearchIcon: Boolean,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val layoutFlags: Int,
) {

    @Composable
    operator fun invoke() {
        // An error state keeps the combo section visible even when combo is disabled.
        val isComboVisible = isComboEnabled || topBarState != null
        // The default retry-tracking error still counts as the default top bar, so only other
        // errors change its look.
        val isTopBarDefault = topBarState == null || topBarState == AppError.Retry.RetryTrackingError.DEFAULT
        // The search toolbar is built only when there is no error; any non-null state leaves the
        // top bar slot empty.
        ProductListTopBar(
            isComboVisible = isComboVisible,
            comboTitle = stringResource(R.string.combo_offer_title),
            productsCountText = fragment.viewModel.comboSectionToDraw?.productsCountText.orEmpty(),
            disclaimer = fragment.viewModel.disclaimer,
            onInfoClick = fragment.viewModel::onDisclaimerClick,
            isTopBarDefault = isTopBarDefault,
            showSearch = topBarState == null,
            showSearchIcon = showSearchIcon,
            topBar = {
                if (topBarState == null) {
                    ProductListSearchToolbarWithSearchNavigation(
                        // Reused across recompositions while onNavigate stays the same
                        onSearchClick = remember(onNavigate) { SearchClickHandler(onNavigate) },
                        onSearchBarClick = SearchBarClickHandler(fragment, onNavigate),
                        onFilterClick = FilterButtonClickHandler(fragment, onNavigate),
                        onSortClick = SortButtonClickHandler(fragment, onNavigate),
                        showFilterIndicator = fragment.viewModel.isFilterIndicatorVisible(),
                        showAiSearchIcon = fragment.viewModel.isAiCatalogSearchAllowed(),
                        onAiSearchClick = {
                            fragment.viewModel.trackOnAiSearchClick()
                            ProductListNavigationContract.FromProductListToSearch(
                                searchMode = fragment.viewModel.getSearchMode(isAnalogSearch = true)
                            )
                                .also(onNavigate)
                        }
                    )
                }
            },
        )
    }
}
