/*
 * Click listener for an order product row that passes the holder's age restriction check, its
 * current item and a ToggleFavoriteAction built from holder, binding and adapter to
 * invokeBlockWithCheck.
 */
package orderproduct

import android.view.View
import ru.sylavan.app.databinding.OrderDetailRecyclerProductItemBinding
import ru.sylavan.app.presentation.adapter.agerestriction.invokeBlockWithCheck
import ru.sylavan.app.presentation.order.detail.OrderProductAdapter
import ru.sylavan.app.presentation.order.detail.OrderProductAdapter.OrderProductViewHolder
import ru.sylavan.app.presentation.order.detail.OrderProductAdapter.OrderProductViewHolder.ToggleFavoriteAction

class OrderProductBindingClickListener(
    private val viewHolder: OrderProductViewHolder,
    private val binding: OrderDetailRecyclerProductItemBinding,
    private val adapter: OrderProductAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The item is read from the holder at click time, and the !! throws if no item is bound
        // then.
        invokeBlockWithCheck(
            viewHolder.ageRestrictionCheck,
            viewHolder.item!!,
            ToggleFavoriteAction(viewHolder, binding, adapter)
        )
    }
}
