/*
 * Forwards a no-argument call to repeatOrderRequest on the fragment's view model.
 */
package onlineorder

import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class RepeatOrderLambda(
    private val receiver: OnlineOrderDetailFragment,
) : () -> Unit {
  override fun invoke() {
    this.receiver.viewModel.repeatOrderRequest()
  }
}
