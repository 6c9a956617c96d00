/*
 * Renders each recipient as a tappable card showing the name and a combined phone and email line,
 * and highlights recipients marked applied. Each view holder gets a maximum width taken from the
 * parent's measured width. Binding sets the click listener again each time, so a recycled row
 * reports the recipient it currently shows.
 */
package ru.sylavan.app.presentation.order.select_recipient

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.OtherRecipientsItemBinding
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.presentation.extensions.replaceByPhoneMask

internal class OtherRecipientsDelegate(
    private val clickListener: (Recipient) -> Unit
) : AdapterDelegate<List<Recipient>>() {

    /**
     * Accepts every position, so this is the list's only view type.
     */
    override fun isForViewType(items: List<Recipient>, position: Int) = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OtherRecipientsViewHolder(
            OtherRecipientsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            // A parent measured at 1000 px gives a cap of 820 px, because toInt truncates 820.0.
            val layoutParams =
                binding.recipientConstraintLayout.layoutParams as ConstraintLayout.LayoutParams
            // An item takes up 82% of the list width
            layoutParams.matchConstraintMaxWidth = (parent.measuredWidth * 0.82).toInt()
            // Assigning the params back applies the new cap to the view.
            binding.recipientConstraintLayout.layoutParams = layoutParams
        }
    }

    override fun onBindViewHolder(
        items: List<Recipient>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because onCreateViewHolder only creates OtherRecipientsViewHolder.
        val viewHolder = holder as OtherRecipientsViewHolder
        val item = items[position]
        viewHolder.binding.recipientConstraintLayout.setOnClickListener {
            clickListener.invoke(item)
        }
        // Both branches set a background, so a recycled row never keeps the previous item's
        // highlight.
        if (item.applied) {
            viewHolder.binding.recipientConstraintLayout.setBackgroundResource(R.drawable.bg_base_horizontal_selected_item)
        } else {
            viewHolder.binding.recipientConstraintLayout.setBackgroundResource(R.drawable.bg_rounded_12_lvl1_color_stroke_ultralight_grey)
        }
        viewHolder.binding.recipientNameText.text = item.name
        // phone_email formats the masked phone and the email into one line.
        viewHolder.binding.recipientPhoneEmailText.text = viewHolder.binding.root.resources.getString(
            R.string.phone_email,
            item.phone.replaceByPhoneMask(),
            item.email
        )
    }

    class OtherRecipientsViewHolder(internal val binding: OtherRecipientsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object
}
