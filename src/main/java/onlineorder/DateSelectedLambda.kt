/*
 * Binds an order id to the fragment's onDateSelected, so a caller returning a nullable Long can
 * invoke it with one argument.
 */
package onlineorder

import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

class DateSelectedLambda(
    private val receiver: OnlineOrderDetailFragment,
    private val orderId: String,
) : (Long?) -> Unit {
  override fun invoke(p1: Long?) {
    this.receiver.onDateSelected(orderId, p1)
  }
}
