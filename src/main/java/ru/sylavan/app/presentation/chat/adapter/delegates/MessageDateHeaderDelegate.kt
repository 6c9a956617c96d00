/*
 * Renders a date separator for MessageDateHeader items. On bind it loads the localized "today" and
 * "yesterday" strings. It passes them, together with the header's date, to
 * GlobusDateFormatter.formatChatDateHeader and shows the result in a single TextView.
 */
package ru.sylavan.app.presentation.chat.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.chat.model.MessageDateHeader
import ru.sylavan.app.util.GlobusDateFormatter

class MessageDateHeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MessageDateHeaderViewHolder(parent.inflate(R.layout.li_message_date_header))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MessageDateHeader
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast depends on isForViewType having matched MessageDateHeader at this position.
        val messageDateHeader = items[position] as MessageDateHeader

        // The cast inside this expression smart-casts holder, so the following lines use it
        // without casting again. The labels are read from the holder's context on every bind, so
        // they follow the current resource configuration.
        val todayLabel = (holder as MessageDateHeaderViewHolder).containerView.context.getString(R.string.today)
        val yesterdayLabel = holder.containerView.context.getString(R.string.yesterday)

        holder.containerView.messageDateHeader.text =
            GlobusDateFormatter.formatChatDateHeader(messageDateHeader.date, todayLabel, yesterdayLabel)
    }

    /**
     * The holder only exposes its root view for the messageDateHeader lookup.
     */
    inner class MessageDateHeaderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}

// Views of li_message_date_header.xml, looked up by id.
private val android.view.View.messageDateHeader: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.messageDateHeader)!!
