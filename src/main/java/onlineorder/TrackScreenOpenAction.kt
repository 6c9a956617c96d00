/*
 * Given by CancelOrderClickAction to the cancel confirmation sheet to track the order screen
 * again.
 */
package onlineorder

import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

internal class TrackScreenOpenAction(
    private val fragment: OnlineOrderDetailFragment
) : () -> Unit {
    override fun invoke() = fragment.manuallyTrackScreenOpen()
}
