/*
 * Reports a tap on a payment method card with the item and the holder's position, read at click
 * time. That position is RecyclerView.NO_POSITION when the holder is not bound.
 */
package payment.method

import android.view.View
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodCardDelegate

class PaymentMethodCardClickListener(
    val cardClickListener: (PaymentMethod, Int) -> Unit,
    val item: PaymentMethod,
    val holder: PaymentMethodCardDelegate.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        cardClickListener(item, holder.bindingAdapterPosition)
    }
}
