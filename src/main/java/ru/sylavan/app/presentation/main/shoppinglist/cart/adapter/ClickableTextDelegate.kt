/*
 * Renders ClickableTextItem rows as a single button. isForViewType claims the item type, and
 * onCreateViewHolder inflates the row into a holder. The holder shows the item's text and sends
 * every click to the one listener given to the delegate, not to anything on the item.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.databinding.LiClickableTextBinding
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

internal class ClickableTextDelegate(
    val itemClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ClickableTextItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiClickableTextBinding.inflate(inflater, parent, false)
        return ClickableTextViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        (holder as ClickableTextViewHolder).bindView(items[position] as ClickableTextItem)
    }

    /**
     * Inner so the holder can reach the delegate's itemClickListener.
     */
    inner class ClickableTextViewHolder(override val binding: LiClickableTextBinding) : CommonViewHolder(binding) {

        override fun bindView(item: Any) {
            if (item is ClickableTextItem) {
                binding.run {
                    actionButton.text = item.text
                    // Every row of this type calls the same listener; the item supplies only the
                    // label.
                    actionButton.setOnClickListener { itemClickListener() }
                }
            }
        }

    }

}
