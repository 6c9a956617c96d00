/*
 * Binds time slots without informer text to rows from order_time_item, showing the time range,
 * price, availability colour, selection check and an info icon. Taps on the row report the slot
 * and its current position, and taps on the info icon of a disabled row go to the info listener.
 * Each visual state is set in both branches because rows are reused across slots.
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
import ru.sylavan.app.extension.android.view.inflate

class OrderTimeDelegate(
    private val clickListener: (TimeTimeSlot, position: Int) -> Unit,
    private val onInfoClickListener: (TimeTimeSlot) -> Unit
) : AdapterDelegate<List<TimeTimeSlot>>() {

    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Takes slots with empty informer text, the exact complement of OrderTimeNotedDelegate.
     */
    override fun isForViewType(items: List<TimeTimeSlot>, position: Int): Boolean {
        /**
         * A null informer or null text counts as empty too, so slots with no informer at all are
         * drawn here.
         */
        return items[position].informer?.text.orEmpty().isEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TimeViewHolder(parent.inflate(R.layout.order_time_item))


    override fun onBindViewHolder(
        items: List<TimeTimeSlot>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TimeViewHolder).apply {
            val item = items[position]
            val onClickListener = clickListener
            // если последний - скрываем разделитель
            with(itemView) {
                // Compares the holder's current adapter position with the last index; with 5 items
                // only position 4 hides its separator.
                if (bindingAdapterPosition == (items.size - 1)) {
                    findViewById<View>(R.id.separator)!!.isVisible = false
                } else {
                    findViewById<View>(R.id.separator)!!.isVisible = true
                }

                // если данное время недоступно - помечаем
                if (item.disabled) {
                    findViewById<TextView>(R.id.timeTextView)!!.setTextColor(resources.getColor(R.color.regular_grey))
                    // The info icon is shown only when the disabled slot has a restrictionId.
                    val isInfoIconVisible = item.restrictionId != null
                    findViewById<View>(R.id.infoImageView)!!.isVisible = isInfoIconVisible

                    // The info listener is set on every disabled row, even when the icon is hidden
                    // because restrictionId is null.
                    findViewById<ImageView>(R.id.infoImageView)!!.setOnClickListener {
                        onInfoClickListener(item)
                    }
                } else {
                    findViewById<TextView>(R.id.timeTextView)!!.setTextColor(resources.getColor(R.color.black))
                    // Enabled rows hide the icon explicitly, since a reused row may still show it
                    // from a disabled slot.
                    findViewById<View>(R.id.infoImageView)!!.isVisible = false
                }

                // применяем то, что было выбрано ранее
                if (item.applied) {
                    // The check mark marks the slot applied earlier; it is reset for other rows
                    // for the same reuse reason.
                    findViewById<ImageView>(R.id.selectedImageView)!!.isVisible = true
                } else {
                    findViewById<ImageView>(R.id.selectedImageView)!!.isVisible = false
                }
                findViewById<ConstraintLayout>(R.id.orderTimeConstraintLayout)!!.setOnClickListener {
                    // Position is read at tap time, so it reflects the row's place when clicked.
                    onClickListener(item, bindingAdapterPosition)
                }
                // Joins start and end with an en dash, e.g. 10:00 and 12:00 give "10:00 – 12:00".
                findViewById<TextView>(R.id.timeTextView)!!.text =
                    "${item.timeslotFrom} – ${item.timeslotTo}"
                findViewById<TextView>(R.id.priceTextView)!!.text =
                    item.getDeliveryCostPresentation(resources)

            }
        }
    }
}
