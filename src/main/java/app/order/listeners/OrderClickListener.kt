/*
 * Click listener whose behaviour depends on the type given to its constructor, with owner and
 * holder kept loosely typed and cast back in onClick. Type 0 forwards the omsOrderId of an
 * original products header to an (Int) -> Unit callback. Any other type hands the holder's current
 * order to the OrderDelegate's allOrderClickListener.
 */
package app.order.listeners

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.OrderDelegate
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OriginalProductsHeader

class OrderClickListener: View.OnClickListener {

    constructor(type: Int, viewHolder: RecyclerView.ViewHolder, owner: Any) {
        clickType = type
        this.owner = owner
        holder = viewHolder
    }

    private val clickType: Int
    private val owner: Any
    private val holder: RecyclerView.ViewHolder

    override fun onClick(v: View?) {
        when (clickType) {
            // Type 0 expects an (Int) -> Unit owner and an AdapterDelegateViewBindingViewHolder whose item is an
            // OriginalProductsHeader.
            0 -> {
                val action = owner as ((Int) -> Unit)
                val viewHolder = holder as AdapterDelegateViewBindingViewHolder<*, *>
                val originalHeader = viewHolder.item as OriginalProductsHeader
                action.invoke(originalHeader.omsOrderId)
            }
            else -> {
                val delegate = owner as OrderDelegate
                val viewHolder = holder as OrderDelegate.OrderViewHolder
                // A null currentOrder makes the click do nothing; otherwise the order is passed as
                // is to the delegate's listener.
                viewHolder.currentOrder?.let { delegate.allOrderClickListener.invoke(it) }

            }
        }
    }
}
