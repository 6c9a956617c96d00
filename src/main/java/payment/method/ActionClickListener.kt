/*
 * Serves as a click listener for two screens, chosen by kind, with action, payload and holder cast
 * to the types that kind expects; a mismatch throws ClassCastException. Kind 0 reports a payment
 * method card. Any other kind reruns an update and may log it.
 */
package payment.method

import android.view.View
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.presentation.model.ErrorEventWithWAF
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodCardDelegate
import update.UpdateAction

class ActionClickListener(val action: Function<*>, val payload: Any, val holder: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = action as (PaymentMethod, Int) -> Unit
                val item = payload as PaymentMethod
                val viewHolder = holder as PaymentMethodCardDelegate.ViewHolder
                // The position is read at click time, so it reflects the row's current place in
                // the adapter.
                listener.invoke(item, viewHolder.bindingAdapterPosition)
                viewHolder.binding.swipeLayout.close(true)
            }

            else -> {
                val update = action as UpdateAction
                val err = payload as ErrorEventWithWAF
                val fragment = holder as OperationsFragment

                update.invoke()

                // An empty result is not tracked; any other error value logs "error_update" after
                // the update has been invoked.
                if (err != ErrorEventWithWAF.EMPTY_RESULT) {
                    fragment.viewModel.trackEvent("error_update")
                }
            }
        }
    }
}
