package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.deeplink.AppError
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListTopBar
import theme.AppTheme

/**
 * Renders the oblevex screen; a non-null categoryState switches the top bar to the error
 * variant, otherwise the regular bar with search and product count is shown.
 */
class OblevexContent(
    private val categoryState: AppError?,
    private val screen: OblevexFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val selectedIndex: Int
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.primaryLvl1)
        ) {
            // Any non-null error hides the categories list and search toolbar entirely.
            if (categoryState == null) {
                ProductListTopBar(
                    productListSearchToolbar = {
                        SearchToolbarContent(
                            navigationCallback = onNavigate,
                            fragment = screen
                        )
                    },
                    isSearching = false,
                    categoryName = stringResource(R.string.oblevex),
                    productsCountText = screen.viewModel.categoryEntityData?.productsCountText.orEmpty(),
                    disclaimer = screen.viewModel.disclaimer,
                    onDisclaimerClick = screen.viewModel::onDisclaimerClick,
                    showSearchToolbar = true,
                    showDisclaimer = true
                )
            } else {
                // Shown instead of the regular top bar while the screen is in an error state
                screen.ErrorTopBar(
                    onBack = remember(onNavigate) { CloseScreenAction(onNavigate) }
                )
            }
        }
    }
}
