/*
 * Supplies the alpha for a product's preview image, so availability is also shown on the picture.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding
import ru.sylavan.app.presentation.order.detail.AvailabilityStatus
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct

/**
 * The item is read on every call, so the alpha follows the bound product: AVAILABLE gives 1.0, and
 * any other status, TEMPORARY_UNAVAILABLE included, gives 0.5.
 */
class ProductAlphaProvider(
    private val holder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>
) : () -> Float {

    // Products that aren't available are shown half transparent
    override fun invoke(): Float =
        if (holder.item.active == AvailabilityStatus.AVAILABLE) 1.0f else 0.5f
}
