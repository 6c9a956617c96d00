/*
 * Callback used as the cake sheet's onBSClosed; it asks the fragment to record a screen-open
 * event.
 */
package ru.sylavan.app.presentation.order.order_change_products


/**
 * Tracks screen open analytics.
 */
class ScreenOpenTracker(
    private val fragment: OrderUpdateProductsFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
