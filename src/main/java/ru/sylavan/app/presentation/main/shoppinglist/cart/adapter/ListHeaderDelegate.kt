/*
 * Adapter delegate that shows ListHeaderItem entries as section titles in the cart list. It
 * inflates LiShoppingListHeaderBinding and copies the item's title into it on each bind.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiShoppingListHeaderBinding
import ru.sylavan.app.domain.model.shopping_list.ListHeaderItem

class ListHeaderDelegate : AdapterDelegate<List<Any>>() {

    inner class ViewHolder(private val binding: LiShoppingListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListHeaderItem) {
            binding.title.text = item.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(LiShoppingListHeaderBinding.inflate(inflater, parent, false))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ListHeaderItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having matched a ListHeaderItem here. The holder cast
        // holds because onCreateViewHolder only creates this delegate's ViewHolder.
        val item = items[position] as ListHeaderItem
        (holder as ViewHolder).bind(item)
    }
}
