/*
 * Shows a SimpleTextItem as a plain text row that cannot be tapped or focused. All styling is
 * applied in the delegate's onBindViewHolder on every bind, and the holder's own bindView does
 * nothing. OperationsAdapter uses it for the end-of-list text that OperationsController appends.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiSimpleActionBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.model.SimpleTextItem

class SimpleTextDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LiSimpleActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is SimpleTextItem

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        val item = items[position] as SimpleTextItem
        with((holder as ViewHolder).binding) {
            textAction.text = item.text
            // Colors are resolved through the view's context on each bind, so resource qualifiers
            // such as night mode apply.
            textAction.setBackgroundColor(
                ContextCompat.getColor(root.context, R.color.day_ultralight_grey_and_night_lvl1)
            )
            textAction.setTextColor(ContextCompat.getColor(root.context, R.color.dark_globus_grey))
            // Focus and clicks are turned off so the text row does not react to taps.
            textAction.isFocusable = false
            textAction.isClickable = false
        }
    }

    inner class ViewHolder(
        override val binding: LiSimpleActionBinding
    ) : CommonViewHolder(binding) {
        /**
         * Deliberately a no-op, since binding happens in the delegate.
         */
        override fun bindView(model: Any) = Unit
    }
}
