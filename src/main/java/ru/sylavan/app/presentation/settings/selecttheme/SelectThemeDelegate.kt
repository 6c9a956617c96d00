/*
 * Draws ThemeItem rows of the theme picker and reports clicks. Binding copies the item's mode onto
 * its holder, shows the check icon only on the selected row, and tints the start icon by
 * selection. The holder's click listener is attached once, when the holder is created. It reads
 * the mode stored at the last bind, so a recycled holder reports the row it currently shows.
 */
package ru.sylavan.app.presentation.settings.selecttheme

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WStandardItemBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.model.ThemeItem

class SelectThemeDelegate(val clickListener: ((mode: Int?) -> Unit)) :
    AdapterDelegate<MutableList<Any>>() {

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean =
        items[position] is ThemeItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ThemeViewHolder(
            binding = WStandardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        // The cast relies on isForViewType having matched this position.
        val item: ThemeItem = items[position] as ThemeItem
        // The mode must be written on every bind, because the one click listener reads it from the
        // holder rather than from the list.
        val themeHolder: ThemeViewHolder = (holder as ThemeViewHolder).apply {
            selected = item.isSelected
            mode = item.mode
        }
        themeHolder.binding.apply {
            itemEndIcon.visibleOrGone(item.isSelected)
            itemTitle.apply {
                setText(item.title)
            }
            itemStartIcon.apply {
                setImageResource(item.iconRes)
                // Example: the selected row gets colorPrimary and every other row gets
                // mainHintColor. Both cases are set on each bind, so a reused holder never keeps
                // an old tint.
                val iconTintColorRes: Int = if (item.isSelected) {
                    R.color.colorPrimary
                } else {
                    R.color.mainHintColor
                }
                val iconTintColor: Int =
                    ContextCompat.getColor(root.context, iconTintColorRes)
                imageTintList = ColorStateList.valueOf(iconTintColor)
            }
            // The title colour is reset to black on every bind, whatever the selection.
            root.apply {
                val titleColor: Int = ContextCompat.getColor(context, R.color.black)
                itemTitle.setTextColor(titleColor)
            }
        }

    }

    inner class ThemeViewHolder(override val binding: WStandardItemBinding) :
        CommonViewHolder(binding) {

        var selected: Boolean = false
        /**
         * Null until the first bind; a click before then passes null, which SelectThemeDialog
         * ignores.
         */
        var mode: Int? = null

        init {
            binding.itemEndIcon.setImageResource(R.drawable.ic_check)
            itemView.setBackgroundResource(R.color.lvl1)
            binding.root.setOnClickListener {
                clickListener.invoke(mode)
            }
        }

        /**
         * Left empty: all binding is done in the delegate's onBindViewHolder.
         */
        override fun bindView(model: Any) {}

    }
}
