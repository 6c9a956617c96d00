/*
 * Draws the favorites list's group header rows and claims every PagingGroupEntity item. The view
 * holder is inflated with fixed horizontal padding. The group name is set on each bind.
 */
package ru.sylavan.app.presentation.main.favorites.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.databinding.LiFavoriteGroupBinding
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.extension.android.view.updatePadding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

class PagingGroupDelegate(private val horizontalPadding: Int) : AdapterDelegate<MutableList<Any>>() {

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is PagingGroupEntity<*>
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PagingGroupViewHolder(binding = LiFavoriteGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            // The padding is set once, at creation, on the binding root's rootView, so recycled
            // holders keep it without being padded again.
            binding.root.rootView.updatePadding(left = horizontalPadding, right = horizontalPadding)
        }
    }

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having accepted only PagingGroupEntity at this
        // position. Payloads are ignored, so a payload rebind simply sets the name again.
        val item = items[position] as PagingGroupEntity<*>
        (holder as PagingGroupViewHolder).binding.nameText.text = item.name
    }

    inner class PagingGroupViewHolder(override val binding: LiFavoriteGroupBinding) : CommonViewHolder(binding) {
        /**
         * The name is set in the delegate's onBindViewHolder, so this override does nothing.
         */
        override fun bindView(model: Any) {
        }
    }
}
