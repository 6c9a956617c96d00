/*
 * Forwards each event string it is invoked with to the view model's cake inscription tracking,
 * unchanged.
 */
package ru.sylavan.app.presentation.order.order_change_products


/**
 * Tracks cake inscription analytics events.
 */
class CakeInscriptionEventHandler(
    private val fragment: OrderUpdateProductsFragment
) : Function1<String, Unit> {
    override fun invoke(event: String) {
        fragment.updateOrderViewModel.trackInscriptionOnCakeEvent(event)
    }
}
