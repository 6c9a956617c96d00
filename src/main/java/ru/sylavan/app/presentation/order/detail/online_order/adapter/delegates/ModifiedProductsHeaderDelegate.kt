/*
 * Defines the adapter delegate for ModifiedProductsHeader items. It inflates
 * LiOnlineOrderModifiedProductsHeaderBinding without attaching it to the parent, claims an item
 * only when it is a ModifiedProductsHeader, and leaves binding to a ModifiedProductsHeaderBinder
 * built from the view holder scope.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.LiOnlineOrderModifiedProductsHeaderBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.ModifiedProductsHeader
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem

/**
 * Both isModified variants of the header share this one delegate and layout, since only the type
 * is checked.
 */
fun modifiedProductsHeaderDelegate(): AdapterDelegate<List<OnlineOrderItem>> =
    adapterDelegateViewBinding<ModifiedProductsHeader, OnlineOrderItem,
            LiOnlineOrderModifiedProductsHeaderBinding>(
        { layoutInflater, root ->
            LiOnlineOrderModifiedProductsHeaderBinding.inflate(
                layoutInflater,
                root,
                false
            )
        },
        { item, _, _ -> item is ModifiedProductsHeader },
        block = { bind(
            ModifiedProductsHeaderBinder(this)) })
