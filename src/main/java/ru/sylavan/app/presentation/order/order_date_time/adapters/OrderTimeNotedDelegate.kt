/*
 * Binds time slots that carry informer text to rows from order_time_noted_item, adding an informer
 * line under the time range. The holder keeps the current slot and tap listener in fields, so the
 * row's click listener is installed once when the holder is created and reads whatever was bound
 * last. One image view serves as the selection check on enabled rows and as the info icon on
 * disabled ones. onBindViewHolder picks colours and icon by availability and hands them to
 * bindInformer and bindSelectedIcon.
 */
package ru.sylavan.app.presentation.order.order_date_time.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.TimeTimeSlot
import ru.sylavan.app.extension.java.getColorFromRes
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.order.order_date_time.ds.unicodeToEmoji

class OrderTimeNotedDelegate(
    private val clickListener: (TimeTimeSlot, position: Int) -> Unit,
    private val onInfoClickListener: (TimeTimeSlot) -> Unit
) : AdapterDelegate<List<TimeTimeSlot>>() {

    inner class NotedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set on every bind; null until the first bind, so a tap before then does nothing.
         */
        var slot: TimeTimeSlot? = null
        var clickListener: ((TimeTimeSlot, Int) -> Unit)? = null

        init {
            itemView.findViewById<ConstraintLayout>(R.id.orderTimeConstraintLayout)!!.setOnClickListener {
                slot?.let { clickListener?.invoke(it, bindingAdapterPosition) }
            }
        }

        /**
         * Shows the icon on a disabled slot only when it has a restrictionId, and on an enabled
         * slot only when it is applied; the tap handler is replaced on every bind, so a null
         * listener leaves icon taps doing nothing.
         */
        fun bindSelectedIcon(
            iconRes: Int,
            item: TimeTimeSlot,
            onInfoClickListener: ((TimeTimeSlot) -> Unit)?
        ) {
            val stateView = itemView.findViewById<ImageView>(R.id.selectedImageView)
            stateView!!.setImageResource(iconRes)

            val visibility = if (item.disabled) {
                item.restrictionId != null
            } else {
                item.applied
            }
            stateView!!.isVisible = visibility
            stateView!!.setOnClickListener { onInfoClickListener?.invoke(item) }
        }

        fun bindInformer(item: TimeTimeSlot, informerColorRes: Int, timeColorRes: Int) {
            val context = itemView.context

            val informerView = itemView.findViewById<TextView>(R.id.informerText)
            informerView!!.setTextColor(context.getColorFromRes(informerColorRes))
            itemView.findViewById<TextView>(R.id.timeTextView)!!.setTextColor(
                context.getColorFromRes(timeColorRes)
            )
            // With no emoji the text starts with a space, e.g. an informer with null emoji and
            // text "Fast" shows " Fast".
            itemView.findViewById<TextView>(R.id.informerText)!!.text =
                "${item.informer?.emoji?.unicodeToEmoji().orEmpty()} ${item.informer?.text.orEmpty()}"
            itemView.findViewById<TextView>(R.id.timeTextView)!!.text =
                "${item.timeslotFrom} – ${item.timeslotTo}"
        }
    }

    /**
     * Takes slots that carry informer text, so each position matches exactly one of the two time
     * delegates.
     */
    override fun isForViewType(items: List<TimeTimeSlot>, position: Int): Boolean {
        return items[position].informer?.text.orEmpty().isNotEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NotedViewHolder(parent.inflate(R.layout.order_time_noted_item))

    override fun onBindViewHolder(
        items: List<TimeTimeSlot>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as NotedViewHolder).apply {
            val item = items[position]
            // Qualified with the delegate because the holder's own clickListener field would
            // otherwise shadow it inside apply.
            val onClickListener = this@OrderTimeNotedDelegate.clickListener

            slot = item
            clickListener = onClickListener

            val separatorView = itemView.findViewById<View>(R.id.separator)
            // Hides the separator only on the last row, e.g. position 4 of 5 items.
            separatorView!!.isVisible = bindingAdapterPosition != (items.size - 1)
            // Disabled slots get grey informer and time and the info icon that forwards taps;
            // enabled ones get the check icon with no tap handler.
            if (item.disabled) {
                bindInformer(item, R.color.regular_grey, R.color.regular_grey)
                bindSelectedIcon(R.drawable.ic_info_accent, item, onInfoClickListener)
            } else {
                bindInformer(item, R.color.grey_8c8c8c, R.color.black)
                bindSelectedIcon(R.drawable.ic_check, item, null)
            }
            itemView.findViewById<TextView>(R.id.priceTextView)!!.text =
                item.getDeliveryCostPresentation(itemView.resources)
        }
    }
}
