/*
 * Draws each FeedbackItem as a standard row with its title and a chevron, and passes taps on to
 * the listener with that row's item. The holder sets its fixed look and click handler once when it
 * is created. Binding only stores the item and sets the title.
 */
package ru.sylavan.app.presentation.feedback.type.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.feedback.model.FeedbackItem

class FeedbackItemDelegate(
    private val clickListener: (FeedbackItem) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemViewHolder(parent.inflate(R.layout.w_standard_item))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Rows that are not FeedbackItem are left to other delegates.
        return items[position] is FeedbackItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val feedbackItem = items[position] as FeedbackItem
        (holder as ItemViewHolder).item = feedbackItem
        holder.containerView.findViewById<AppCompatTextView>(R.id.itemTitle)!!
            .text = feedbackItem.name
    }

    inner class ItemViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        var item: FeedbackItem? = null

        init {
            containerView.findViewById<FrameLayout>(R.id.rootStandardItem)!!
                .background = AppCompatResources.getDrawable(containerView.context, R.color.lvl1)
            // Before the first bind the item is null, and a tap does nothing.
            containerView.setOnClickListener { item?.let(clickListener) }
            // These rows have no start icon.
            containerView.findViewById<View>(R.id.itemStartIconLayout).visibleOrGone(false)
            containerView.findViewById<AppCompatImageView>(R.id.itemEndIcon)!!
                .setImageResource(R.drawable.ic_chevron_right)
        }
    }
}
