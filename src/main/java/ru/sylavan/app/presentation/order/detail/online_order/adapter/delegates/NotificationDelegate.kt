/*
 * Defines the adapter delegate for Notification items. It inflates NotificationLayoutBinding
 * without attaching it to the parent, claims an item only when it is a Notification, and passes
 * binding to NotificationTextDelegate built from the view holder scope.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.NotificationLayoutBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.Notification
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineOrderItem

/**
 * Matches by type alone, so every group note placed in the item list is shown through this
 * delegate.
 */
fun notificationDelegate(): AdapterDelegate<List<OnlineOrderItem>> =
    adapterDelegateViewBinding<Notification, OnlineOrderItem, NotificationLayoutBinding>(
        { layoutInflater, root ->
            NotificationLayoutBinding.inflate(
                layoutInflater,
                root,
                false
            )
        },
        { item, _, _ -> item is Notification },
        block = { bind(NotificationTextDelegate(this)) })
