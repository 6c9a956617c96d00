/*
 * Passes each delivery cost dialog event string straight to the view model's delivery cost
 * tracking.
 */
package ru.sylavan.app.presentation.order.order_change_products


/**
 * Tracks delivery cost dialog analytics events.
 */
class DeliveryCostEventHandler(
    private val fragment: OrderUpdateProductsFragment
) : Function1<String, Unit> {
    override fun invoke(event: String) {
        fragment.updateOrderViewModel.trackDeliveryCostDialogEvent(event)
    }
}
