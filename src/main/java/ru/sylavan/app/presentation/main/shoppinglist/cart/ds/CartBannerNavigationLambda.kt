/*
 * Handles a banner click in three steps: it records click analytics with the fragment's screenId,
 * collapses revealed rows, and then hands the banner link to the supplied navigator.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.CategoryBanner

internal class CartBannerNavigationLambda(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val fragment: CartFragmentDS
) : (CategoryBanner) -> Unit {
    override fun invoke(banner: CategoryBanner) {
        fragment.viewModel.trackBannerClick(banner, fragment.screenId)
        fragment.closeAllRevealedItems()
        // A null urlOrLink becomes an empty string, so navigation is still requested.
        onNavigate(
            CommonNavigation.HandleUrlOrDeeplink(
                banner.urlOrLink ?: ""
            )
        )
    }
}
