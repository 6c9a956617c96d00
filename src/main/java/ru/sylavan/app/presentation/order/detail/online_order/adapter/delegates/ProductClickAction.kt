/*
 * Row click action that opens a product through onSelect, but only when its availability allows
 * it.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding
import ru.sylavan.app.presentation.order.detail.AvailabilityStatus
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct

class ProductClickAction(
    private val holder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>,
    private val onSelect: (OnlineProduct) -> Unit
) : () -> Unit {

    /**
     * TEMPORARY_UNAVAILABLE still opens even though the row is dimmed and grey-texted, while any
     * other non-AVAILABLE status, such as UNAVAILABLE, makes the click do nothing.
     */
    override fun invoke() {
        // Unavailable products can't be opened
        if (holder.item.active == AvailabilityStatus.AVAILABLE || holder.item.active == AvailabilityStatus.TEMPORARY_UNAVAILABLE) {
            onSelect(holder.item)
        }
    }
}
