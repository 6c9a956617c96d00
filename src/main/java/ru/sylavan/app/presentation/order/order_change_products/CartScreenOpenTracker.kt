/*
 * Callback that asks the fragment to record a screen-open analytics event manually.
 */
package ru.sylavan.app.presentation.order.order_change_products


/**
 * Tracks screen open analytics.
 */
class CartScreenOpenTracker(
    private val fragment: OrderUpdateProductsFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
