/*
 * Draws one Card row in the small card layout: an icon, a type label and the end of the card
 * number. A blocked card always gets the blocked icon, whatever its type. The label follows the
 * type alone. Whether the divider shows is fixed when the delegate is constructed and applied once
 * to each holder.
 */
package ru.sylavan.app.presentation.mycards.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.Type
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.java.util.getLast

/**
 * dividerVisible defaults to false; MyCardsAdapter passes true.
 */
class CardDelegate(private val dividerVisible: Boolean = false) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_card_small))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Card
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val item = items[position] as Card
        with(holder as ViewHolder) {
            // Example: a blocked EMPLOYEE card gets ic_blocked_card for its icon but employee_card
            // for its label.
            val icon = when {
                item.isBlocked -> R.drawable.ic_blocked_card
                else -> when (item.type) {
                    Type.VIRTUAL -> R.drawable.ic_standard_card
                    Type.PLASTIC -> R.drawable.ic_standard_card
                    Type.EMPLOYEE -> R.drawable.ic_employee_card
                    Type.SCAN_AND_GO -> R.drawable.ic_scango_card
                    else -> 0
                }
            }

            // The label is picked from the type only, so a blocked card keeps its type name.
            val type = when (item.type) {
                Type.VIRTUAL -> R.string.virtual_card
                Type.PLASTIC -> R.string.my_globus_card
                Type.EMPLOYEE -> R.string.employee_card
                Type.SCAN_AND_GO -> R.string.scan_and_go_card
                else -> 0
            }

            containerView.findViewById<AppCompatImageView>(R.id.cardIcon)!!.setImageResource(icon)
            containerView.findViewById<TextView>(R.id.cardType)!!.setText(type)
            // The number text is masked_card_number formatted with displayNumber.getLast called
            // with VISIBLE_CARD_NUMBER_LENGTH.
            containerView.context?.let { context ->
                containerView.findViewById<TextView>(R.id.cardNumber)!!.text = context.getString(
                        R.string.masked_card_number,
                        item.displayNumber.getLast(VISIBLE_CARD_NUMBER_LENGTH)
                )
            }
        }
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        init {
            // This is set only when the holder is created, so rebinding never changes the divider.
            containerView.findViewById<View>(R.id.cardDivider)!!.visibility = if (dividerVisible)
                View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * The length argument passed to getLast for the shown end of the card number.
         */
        const val VISIBLE_CARD_NUMBER_LENGTH = 4
    }
}
