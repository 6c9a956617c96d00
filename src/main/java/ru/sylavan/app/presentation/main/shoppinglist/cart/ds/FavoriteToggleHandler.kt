/*
 * Toggles a product's favorite state, but only for a logged-in user.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.LocalProduct

class FavoriteToggleHandler(
    val fragment: CartFragmentDS
) : (LocalProduct, Boolean) -> Unit {
    override fun invoke(product: LocalProduct, isFavorite: Boolean) {
        // setCommonItemsStateClose is called with an empty id before either branch runs.
        fragment.viewModel.setCommonItemsStateClose("")
        if (fragment.viewModel.isUserLoggedIn()) {
            fragment.viewModel.changeFavorite(product, isFavorite)
        } else {
            // A guest user sees the auth error bottom sheet, and the favorite state stays
            // unchanged.
            fragment.showAuthErrorBottomSheet()
        }
    }
}
