/*
 * Passes a product and its requested favorite state to the view model, adding the fragment's
 * screen id so the change is attributed to this screen.
 */
package ru.sylavan.app.presentation.order.order_change_products

import ru.sylavan.app.domain.model.LocalProduct

/**
 * Changes the favorite status of a product.
 */
class FavoriteToggleHandler(
    private val fragment: OrderUpdateProductsFragment
) : Function2<LocalProduct, Boolean, Unit> {
    override fun invoke(product: LocalProduct, isFavorite: Boolean) {
        fragment.updateOrderViewModel.changeFavorite(
            product = product,
            isFavorite = isFavorite,
            screenId = fragment.screenId
        )
    }
}
