/*
 * Used as AdultDeliverySheetHandler's close callback to track the order detail screen open again.
 */
package onlineorder

import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

internal class ScreenOpenTrackerOnCancel(private val fragment: OnlineOrderDetailFragment) : () -> Unit {
    override operator fun invoke() = fragment.manuallyTrackScreenOpen()
}
