package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import app.order.listeners.OrderClickListener
import ru.sylavan.app.databinding.LiOnlineOrderOriginalProductsHeaderBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OriginalProductsHeader

class OriginalProductsHeaderDelegate(
    private val holder: BindingHolder<OriginalProductsHeader, LiOnlineOrderOriginalProductsHeaderBinding>,
    private val onHeaderClick: (Int) -> Unit
) : (List<Any?>) -> Unit {

    override fun invoke(payloads: List<Any?>) {
        val binding = holder.binding
        // The counter is an integer turned into text here so the string overload of setText is
        // used, not a resource id.
        binding.tvProductsCounter.setText(holder.item.productsCounter.toString())
        val productChangeButton = binding.onlineDetailProductChangeBtn
        // 0 and 8 are View.VISIBLE and View.GONE; the change button takes no space unless the item
        // is ready to be changed.
        productChangeButton.setVisibility(if (holder.item.isReadyToBeChanged) 0 else 8)
        productChangeButton.setOnClickListener(OrderClickListener(0, holder, onHeaderClick))
    }
}
