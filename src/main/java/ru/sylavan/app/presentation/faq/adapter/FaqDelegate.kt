/*
 * Renders FAQ topics as rows with a remote icon, a chevron and a title. The adapter asks
 * isForViewType which delegate owns a position, then this delegate inflates the shared item layout
 * and binds the topic, wiring taps to the given listener.
 */
package ru.sylavan.app.presentation.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WStandardItemBinding
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

class FaqDelegate(
    private val clickListener: (FaqTopicDomain) -> Unit
) : AdapterDelegate<MutableList<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TopicViewHolder(
            WStandardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Claims only topic items, so question items in the same list fall through to the other
     * delegate.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean =
        items[position] is FaqTopicDomain

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts rely on isForViewType having accepted this position and on this delegate's own
        // holder type.
        val data = items[position] as FaqTopicDomain
        (holder as TopicViewHolder).bindView(data)
    }

    inner class TopicViewHolder(
        override val binding: WStandardItemBinding
    ) : CommonViewHolder(binding) {
        override fun bindView(item: Any) {
            if (item !is FaqTopicDomain) return
            with(binding) {
                root.setOnClickListener { clickListener(item) }
                // Loads the icon URL with Coil, showing the placeholder drawable until the image
                // arrives.
                itemStartIcon.load(item.iconUrl) {
                    placeholder(R.drawable.ic_service_placeholder)
                }
                itemEndIcon.setImageResource(R.drawable.ic_chevron_right)
                itemTitle.text = item.name
            }
        }
    }

}
