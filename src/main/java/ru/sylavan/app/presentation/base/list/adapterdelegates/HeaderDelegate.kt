/*
 * Displays every HeaderItem as a title row using LiHeaderBinding. The text comes from a string
 * resource or from the item's own text, and the divider is always hidden.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiHeaderBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.model.HeaderItem

class HeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LiHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is HeaderItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as HeaderItem
        (holder as ViewHolder).bind(item)
    }

    inner class ViewHolder(
        val binding: LiHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * with(binding) lets titleText and dividerView be used without the binding prefix.
         */
        fun bind(item: HeaderItem) = with(binding) {
            // When textResId is 0, item.text is used. Otherwise the resource string is looked up
            // through the title view's context.
            titleText.setText(if (item.textResId != 0) titleText.context.resources.getString(item.textResId) else item.text)
                // Because the divider is set gone on each bind, a reused view never shows it,
                // whatever its earlier state.
                dividerView.visibleOrGone(false)
        }
    }
}
