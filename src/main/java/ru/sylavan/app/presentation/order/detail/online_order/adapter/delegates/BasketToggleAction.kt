/*
 * Click action for an online-order product row that asks for the item's basket state to be
 * flipped, leaving the actual change to the onToggleBasket callback.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct

class BasketToggleAction(
    private val holder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>,
    private val onToggleBasket: (OnlineProduct, Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        // The item is read from the holder at click time, so a recycled holder reports the product
        // it is bound to now, not the one bound when this was built.
        val newBasketFlag = !holder.item.basketFlag
        onToggleBasket(holder.item, newBasketFlag)
    }
}
