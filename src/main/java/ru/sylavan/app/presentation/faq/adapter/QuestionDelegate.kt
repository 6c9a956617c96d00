/*
 * Renders FAQ questions as rows with no start icon, up to five lines of question text and a
 * chevron. It claims question items from the adapter's mixed list and binds them through its own
 * typed bind method rather than the base holder's bindView.
 */
package ru.sylavan.app.presentation.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WStandardItemBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

class QuestionDelegate(
    private val clickListener: (FaqQuestionDomain) -> Unit
) : AdapterDelegate<MutableList<Any>>() {

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return QuestionViewHolder(
            WStandardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean =
        items[position] is FaqQuestionDomain

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Calls bind, not bindView, because bindView does nothing in this holder.
        val data = items[position] as FaqQuestionDomain
        (holder as QuestionViewHolder).bind(data)
    }

    inner class QuestionViewHolder(
        override val binding: WStandardItemBinding
    ) : CommonViewHolder(binding) {
        override fun bindView(model: Any) = Unit

        fun bind(item: FaqQuestionDomain) {
            with(binding) {
                // Each bind replaces the click listener, so a recycled row reports the question it
                // currently shows.
                root.setOnClickListener { clickListener(item) }
                // The layout is shared with topic rows, so the start icon is hidden and the title
                // is given room for longer text.
                itemStartIcon.visibleOrGone(false)
                itemTitle.apply {
                    maxLines = 5
                    text = item.questionText
                }
                itemEndIcon.setImageResource(R.drawable.ic_chevron_right)
            }
        }
    }

}
