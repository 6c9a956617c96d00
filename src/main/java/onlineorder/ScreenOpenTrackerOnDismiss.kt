/*
 * Passed as CreateOrderErrorObserver's dismiss callback to track the order screen open again.
 */
package onlineorder

import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

internal class ScreenOpenTrackerOnDismiss(private val fragment: OnlineOrderDetailFragment) : () -> Unit {
    override fun invoke() = fragment.manuallyTrackScreenOpen()
}
