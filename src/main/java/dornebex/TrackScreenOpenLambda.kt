/*
 * Asks the order fragment to record a screen open each time it is invoked.
 */
package dornebex

import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

class TrackScreenOpenLambda(
    private val fragment: OrderUpdateProductsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
