/*
 * Forwards a no-argument call to cancelOrder on the fragment's view model.
 */
package onlineorder

import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class CancelOrderLambda(
    private val receiver: OnlineOrderDetailFragment,
) : () -> Unit {
  override fun invoke() {
    this.receiver.viewModel.cancelOrder()
  }
}
