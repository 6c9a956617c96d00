/*
 * Binds a date slot to a row from order_date_item, shading it for availability and selection and
 * reporting taps to the listener. Each bind looks the views up again and sets every attribute,
 * since rows are reused and a value left from the previous slot would otherwise stay.
 */
package ru.sylavan.app.presentation.order.order_date_time.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.extension.android.view.inflate

class OrderDateDelegate(
    private val clickListener: (DateTimeSlot, position: Int) -> Unit
) : AdapterDelegate<List<DateTimeSlot>>() {

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Claims every position, since OrderDateAdapter registers no other delegate.
     */
    override fun isForViewType(items: List<DateTimeSlot>, position: Int): Boolean =
        true


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DateViewHolder(parent.inflate(R.layout.order_date_item))


    override fun onBindViewHolder(
        items: List<DateTimeSlot>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DateViewHolder).apply {
            val item = items[position]
            val onClickListener = clickListener
            // Если дата не доступна
            with(itemView) {
                if (item.disable) {
                    findViewById<LinearLayout>(R.id.orderDateConstraintLayout)!!.setBackgroundResource(R.drawable.bg_base_horizontal_disabled_item)
                    findViewById<TextView>(R.id.orderDateTextView)!!.setTextColor(resources.getColor(R.color.regular_grey))
                } else {
                    findViewById<LinearLayout>(R.id.orderDateConstraintLayout)!!.setBackgroundResource(R.drawable.bg_rounded_12_lvl1_color_stroke_ultralight_grey)
                    findViewById<TextView>(R.id.orderDateTextView)!!.setTextColor(resources.getColor(R.color.black))
                }

                // применяем ту, что была выбрана ранее
                if (item.applied) {
                    // Runs after the availability branch, so the background chosen here is the one
                    // shown; from that branch only the text colour remains.
                    findViewById<LinearLayout>(R.id.orderDateConstraintLayout)!!.setBackgroundResource(R.drawable.bg_base_horizontal_selected_item)
                } else {
                    findViewById<LinearLayout>(R.id.orderDateConstraintLayout)!!.setBackgroundResource(R.drawable.bg_rounded_12_lvl1_color_stroke_ultralight_grey)
                }

                // The position is read when the tap happens rather than captured at bind time, so
                // it follows later moves in the list; it may be RecyclerView.NO_POSITION if the
                // row has left the adapter.
                findViewById<LinearLayout>(R.id.orderDateConstraintLayout)!!.setOnClickListener {
                    onClickListener(item, bindingAdapterPosition)
                }
                // Shows only the part before the first slash, e.g. "12.05/extra" becomes "12.05".
                findViewById<TextView>(R.id.orderDateTextView)!!.text = item.deliveryDateText.dropAfterSlash()
                findViewById<TextView>(R.id.dayOfWeekTextView)!!.text = item.weekdayText
            }
        }
    }


}

/**
 * Splits on every slash and keeps the first piece; a string with no slash comes back unchanged,
 * e.g. "a/b/c" gives "a" and "abc" gives "abc".
 */
fun String.dropAfterSlash() = this.split("/").first()
