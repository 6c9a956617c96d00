/*
 * Picks the top bar for the already-bought list from the error state. With no error it shows a
 * search toolbar with title, product count and disclaimer; with an error it shows an error bar
 * whose back button navigates back.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.deeplink.AppError
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListTopBar

// Shows the regular top bar, or the error top bar when an error is present
@Composable
fun AlreadyBoughtContent(
    state: AppError?,
    fragment: AlreadyBoughtFragmentDS,
    onNavigate: (CommonNavigation) -> Unit,
    position: Int,
) = when (state) {
    // Search is never active here, yet the search toolbar and disclaimer are both shown; the count
    // text stays empty until category data is present.
    null -> ProductListTopBar(
        productListSearchToolbar = { AlreadyBoughtToolbarComposable(onNavigate, fragment) },
        isSearching = false,
        categoryName = stringResource(R.string.already_bought),
        productsCountText = fragment.viewModel.categoryEntityData?.productsCountText.orEmpty(),
        disclaimer = fragment.viewModel.disclaimer,
        onDisclaimerClick = fragment.viewModel::onDisclaimerClick,
        showSearchToolbar = true,
        showDisclaimer = true
    )
    else -> {
        // Remembered per onNavigate, so recomposition reuses one back action.
        val backAction = remember(onNavigate) { BackNavigationAction(onNavigate) }
        fragment.ErrorTopBar(backAction)
    }
}
