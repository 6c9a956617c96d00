/*
 * Binds a group header row in the online order list: each call copies the current header item's
 * name into the group title view.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.databinding.LiOnlineOrderGroupHeaderBinding
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.GroupHeader

/**
 * Помощник для [GroupHeader]
 */
class GroupHeaderBinder(
    val binding: AdapterDelegateViewBindingViewHolder<GroupHeader, LiOnlineOrderGroupHeaderBinding>,
) : (List<Any>) -> Unit {
    /**
     * The payload list is ignored, so a partial rebind sets the same title as a full bind.
     */
    override fun invoke(
        items: List<Any>,
    ) {
        binding.binding.groupTitle.text = binding.item.name
    }
}
