/*
 * Handles a cancel-order tap for one order detail: the attempt is tracked before anything else,
 * then the view model decides between a confirmation sheet and the fragment's other cancel sheet.
 */
package onlineorder

import ru.sylavan.app.domain.model.order.OnlineOrderDetail
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment
import ru.sylavan.app.presentation.order.detail.online_order.cancel_order.CancelOrderConfirmationBottomSheetDS

internal class CancelOrderClickAction(
    private val fragment: OnlineOrderDetailFragment,
    private val detail: OnlineOrderDetail
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOrderCancelling(fragment.screenId)
        if (fragment.viewModel.canCancelOrder(detail)) {
            fragment.run {
                // Confirming in this sheet calls viewModel.cancelOrder; TrackScreenOpenAction
                // tracks this screen open again.
                CancelOrderConfirmationBottomSheetDS.show(
                    childFragmentManager, viewModel::cancelOrder, TrackScreenOpenAction(this)
                )
            }
        } else {
            fragment.openBottomSheetToCancelOrder()
        }
    }
}
