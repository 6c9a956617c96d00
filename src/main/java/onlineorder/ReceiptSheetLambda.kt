/*
 * Opens the receipt bottom sheet for the current online order in the fragment's child fragment
 * manager, tagged with the ONLINE buy type code.
 */
package onlineorder

import ru.sylavan.app.presentation.order.detail.OrderBuyType
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment

class ReceiptSheetLambda(
    private val receiver: OnlineOrderDetailFragment,
) : () -> Unit {
  override fun invoke() {
    // When the sheet closes, TrackScreenLambda with code 0 calls manuallyTrackScreenOpen on this
    // fragment.
    ReceiptBottomSheetFragment.show(receiver.childFragmentManager,
        receiver.viewModel.orderId, OrderBuyType.ONLINE.code, onBSClosed = TrackScreenLambda(receiver, 0))
  }
}
