/*
 * Applies an edited product to the view model's local order state, then records the fixed
 * "order_inscription_on_cake" event, so tracking follows the saved change.
 */
package ru.sylavan.app.presentation.order.order_change_products

import ru.sylavan.app.domain.model.LocalProduct

/**
 * Saves cake inscription and tracks save event.
 */
class CakeInscriptionSaveHandler(
    private val fragment: OrderUpdateProductsFragment
) : Function1<LocalProduct, Unit> {
    override fun invoke(product: LocalProduct) {
        fragment.updateOrderViewModel.updateProductLocal(product = product)
        fragment.updateOrderViewModel.trackInscriptionOnCakeEvent(
            "order_inscription_on_cake"
        )
    }
}
