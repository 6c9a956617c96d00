/*
 * Used as the close callback of the info sheet, it asks the fragment to record a screen-open event
 * manually.
 */
package ru.sylavan.app.presentation.order.order_change_products


/**
 * Tracks screen open analytics.
 */
class ManagementScreenReopenTracker(
    private val fragment: OrderUpdateProductsFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
