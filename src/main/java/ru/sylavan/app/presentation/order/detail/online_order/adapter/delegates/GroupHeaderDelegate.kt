/*
 * Defines the adapter delegate for GroupHeader items. It inflates LiOnlineOrderGroupHeaderBinding
 * without attaching it to the parent, claims an item only when it is a GroupHeader, and leaves
 * binding to a GroupHeaderBinder built from the view holder scope.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.LiOnlineOrderGroupHeaderBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.GroupHeader
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem

/**
 * Position and list are ignored; only the item's type decides.
 */
fun groupHeaderDelegate(): AdapterDelegate<List<OnlineOrderItem>> =
    adapterDelegateViewBinding<GroupHeader, OnlineOrderItem, LiOnlineOrderGroupHeaderBinding>(
        { layoutInflater, root ->
            LiOnlineOrderGroupHeaderBinding.inflate(
                layoutInflater,
                root,
                false
            )
        },
        { item, _, _ -> item is GroupHeader },
        block = { bind(GroupHeaderBinder(this)) })
