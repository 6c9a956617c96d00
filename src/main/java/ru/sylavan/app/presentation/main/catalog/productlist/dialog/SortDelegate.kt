/*
 * Renders each SortItem of a mixed list as a standard row with a tinted start icon, and reports a
 * tap with that item's id. The adapter asks isForViewType which positions this delegate owns,
 * inflates a WStandardItemBinding row in onCreateViewHolder, and fills that row in
 * onBindViewHolder.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.dialog

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WStandardItemBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.main.catalog.model.SortItem

class SortDelegate(
    val clickListener: (sortName: String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SortItemViewHolder(
            WStandardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Only SortItem entries belong to this delegate, and the cast in onBindViewHolder relies
        // on this check.
        return (items[position] is SortItem)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val item = items[position] as SortItem
        holder as SortItemViewHolder
        // Every view is set again on each bind, so a recycled row keeps nothing from the item it
        // showed before, whatever the payloads hold.
        holder.binding.apply {
            itemEndIcon.visibleOrGone(false)
            itemTitle.text = root.resources.getString(item.titleRes)
            itemStartIcon.setImageResource(item.iconRes)
            // A selected item gets the primary color and any other item gets the hint color.
            itemStartIcon.imageTintList =
                if (item.isSelected)
                    ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.colorPrimary))
                else ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.mainHintColor))
            // The listener is replaced on each bind, so a tap reports the id of the item the row
            // shows now.
            root.setOnClickListener {
                clickListener(item.id)
            }
        }
    }

    inner class SortItemViewHolder(binding: WStandardItemBinding) : CommonViewHolder(binding) {
        override val binding = binding
        override fun bindView(model: Any) = with(binding) {

        }
    }
}
