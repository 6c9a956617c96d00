/*
 * Binds a Notification item's text into its notification layout.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.NotificationLayoutBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.Notification

class NotificationTextDelegate(
    private val holder: AdapterDelegateViewBindingViewHolder<Notification, NotificationLayoutBinding>
) : (List<Any?>) -> Unit {

    /**
     * Payloads are ignored, so each call, whether a full or a partial update, sets the whole text
     * again from the holder's current item.
     */
    override fun invoke(payloads: List<Any?>) {
        holder.binding.notificationText.setText(holder.item.text)
    }
}
