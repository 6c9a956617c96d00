/*
 * Renders date header rows: any String item in the list gets an li_message_date view whose tv_date
 * shows that string. MessagesController inserts these strings as day headers between messages.
 */
package ru.sylavan.app.presentation.messages.list.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate

class MessageDateHeaderDelegate : AdapterDelegate<List<Any>>() {

    /**
     * Claims every String item, so any plain string in the list is drawn as a date header.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is String

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DateHeaderViewHolder(parent.inflate(R.layout.li_message_date))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as String).let {
            (holder as DateHeaderViewHolder).apply {
                containerView.findViewById<TextView>(R.id.tv_date)!!.text = it
            }
        }
    }

    inner class DateHeaderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
