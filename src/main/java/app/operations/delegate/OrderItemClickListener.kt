/*
 * Forwards a click on an order row to the delegate's item click callback.
 */
package app.operations.delegate

import android.view.View
import ru.sylavan.app.presentation.syvidor.operations.adapter.order.OrderItemDelegate

internal class OrderItemClickListener(
    private val viewHolder: OrderItemDelegate.OrderItemViewHolder,
    private val delegate: OrderItemDelegate
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // With no order number set, the click is ignored and the callback is not called.
        viewHolder.orderNumber?.let {
            delegate.onItemClickListener.invoke(it)
        }
    }
}
