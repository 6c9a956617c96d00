/*
 * Binds Message items to li_message rows, setting the click handler, the unread indicator, the
 * title with a placeholder fallback and a formatted time. Every binding is set again on each bind,
 * because view holders are recycled. The row's views are looked up by id through the private
 * extension properties at the end of the file.
 */
package ru.sylavan.app.presentation.messages.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.time.ZoneId
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.updatePadding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.util.GlobusDateFormatter

class MessageDelegate(
    val clickListener: (Message, Int) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MessageViewHolder(parent.inflate(R.layout.li_message))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is Message

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val message = items[position] as Message

        (holder as MessageViewHolder).apply {
            // A new listener replaces the old one on each bind, so a recycled row reports the
            // message it now shows and its position at bind time.
            containerView.setOnClickListener {
                clickListener(message, position)
            }

            // The indicator's visibility follows the negated isRead flag.
            containerView.readIcon.visibleOrGone(message.isRead.not())

            // A null title falls back to the placeholder string resource.
            containerView.messageTitle.text = message.title ?: containerView.resources.getString(R.string.empty_msg_title_placeholder)

            // Time is formatted with the fixed offset zone +03:00 rather than the device's zone,
            // so every device shows the same clock time.
            val readableTime = GlobusDateFormatter.formatTimeWithZoneTime(message.timestamp, ZoneId.of("+3"))
            containerView.messageTime.text = readableTime

            // unread messages leave room for the read indicator
            val padding = if (message.isRead) {
                0
            } else {
                containerView.resources.getDimensionPixelSize(R.dimen.margin_small)
            }
            // Both branches set the padding, so a recycled row that last showed an unread message
            // loses the extra padding when it shows a read one.
            containerView.messageTime.updatePadding(padding)
        }
    }

    inner class MessageViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}

// Views of li_message.xml, looked up by id (they stand for its synthetic accessors).
private val android.view.View.messageTime: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.messageTime)!!

private val android.view.View.messageTitle: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.messageTitle)!!

private val android.view.View.readIcon: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.readIcon)!!
