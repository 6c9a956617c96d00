/*
 * Renders ActionWithTitleItem rows for a delegation-based RecyclerView adapter. isForViewType
 * claims positions holding that type, and onCreateViewHolder inflates the row into a holder.
 * onBindViewHolder hands the item to that holder, which fills the title and action text and wires
 * the action's click to the item's own callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.databinding.LiActionWithTitleBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.model.ActionWithTitleItem

internal class ActionWithTitleDelegate : AdapterDelegate<List<Any>>() {

    /**
     * This type check is what lets onBindViewHolder cast without a guard.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ActionWithTitleItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = LiActionWithTitleBinding.inflate(inflater, parent, false)
        return ActionWithTitleViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        (holder as ActionWithTitleViewHolder).bindView(items[position] as ActionWithTitleItem)
    }

    inner class ActionWithTitleViewHolder(override val binding: LiActionWithTitleBinding) : CommonViewHolder(binding) {

        override fun bindView(item: Any) {
            if (item is ActionWithTitleItem) {
                binding.run {
                    title.text = item.title
                    actionTitle.text = item.actionTitle
                    // Set on every bind, so a recycled holder calls the callback of the item it
                    // now shows, not one bound earlier.
                    actionTitle.setOnClickListener { item.actionClickListener() }
                }
            }
        }
    }

}
