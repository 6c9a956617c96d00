package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.LiOnlineOrderOriginalProductsHeaderBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OriginalProductsHeader

/**
 * Builds the adapter delegate for the original-products header row, passing actionClickListener
 * through to the per-holder OriginalProductsHeaderDelegate that is bound at creation.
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
