/*
 * Builds the adapter delegate for the original products header row of an online order. The
 * predicate selects OriginalProductsHeader items, the inflater creates the layout, and each holder
 * gets an OriginalProductsHeaderDelegate as its bind block. Binding shows the product count, shows
 * the change button only when the item is ready to be changed, and sets its click listener with
 * the caller's action callback.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.LiOnlineOrderOriginalProductsHeaderBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OriginalProductsHeader
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.order.listeners.OrderClickListener
/**
 * actionClickListener is passed to the binder of each holder this delegate creates.
 */
fun originalProductsHeaderDelegate(
    actionClickListener: (actionId: Int) -> Unit,
): AdapterDelegate<List<OnlineOrderItem>> {
    return adapterDelegateViewBinding<OriginalProductsHeader, OnlineOrderItem, LiOnlineOrderOriginalProductsHeaderBinding>(
        viewBinding = OriginalProductsHeaderInflater,
        on = OriginalProductsHeaderPredicate,
        block = { bind(OriginalProductsHeaderDelegate(this, actionClickListener)) },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

class OriginalProductsHeaderDelegate(
    private val holder: AdapterDelegateViewBindingViewHolder<OriginalProductsHeader, LiOnlineOrderOriginalProductsHeaderBinding>,
    private val onHeaderClick: (Int) -> Unit
) : (List<Any?>) -> Unit {

    /**
     * Payloads are ignored; every call rebinds the count, the button visibility and the listener
     * from the current item.
     */
    override fun invoke(payloads: List<Any?>) {
        val binding = holder.binding
        binding.tvProductsCounter.setText(holder.item.productsCounter.toString())
        val productChangeButton = binding.onlineDetailProductChangeBtn
        productChangeButton.setVisibility(if (holder.item.isReadyToBeChanged) View.VISIBLE else View.GONE)
        // The listener is replaced on each bind and is built with action id 0, the holder and the
        // callback.
        productChangeButton.setOnClickListener(OrderClickListener(0, holder, onHeaderClick))
    }
}
