/*
 * Shows a soft-update card in the home list using a View-based layout. The adapter picks this
 * delegate for SoftUpdateBlock items. Each bind copies the block's title, description, button text
 * and heading into the inflated views. It also points the update button at the constructor
 * callback with that block.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiSoftUpdateCardBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.java.util.addEllipsizedEnd
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder

class SoftUpdateCardDelegate(val clickListener : (MainPageContentModel.SoftUpdateBlock) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SoftUpdateViewHolder(
            LiSoftUpdateCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MainPageContentModel.SoftUpdateBlock
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (items[position] as MainPageContentModel.SoftUpdateBlock).let { block ->

        (holder as SoftUpdateViewHolder).binding.run {

            // A null content leaves the title, subtitle and button text null, which TextView shows
            // as empty.
            title.text = block.content?.title
            subtitle.text = block.content?.description
            updateButton.text = block.content?.buttonText?.addEllipsizedEnd(15)
            // The header is shown only when the heading has a non-whitespace character, but its
            // text is set either way.
            header.visibleOrGone(!block.heading.isBlank())
            header.text = block.heading
            updateIcon.setImageResource(R.drawable.ic_refresh)
            // The listener is replaced on every bind, so a recycled holder reports only the block
            // it was last bound to.
            updateButton.setOnClickListener { clickListener(block) }
        }
    }

    inner class SoftUpdateViewHolder(override val binding: LiSoftUpdateCardBinding) : CommonViewHolder(binding) {
        /**
         * Left empty because all binding happens in the delegate's onBindViewHolder.
         */
        override fun bindView(model: Any) {}
    }
}
