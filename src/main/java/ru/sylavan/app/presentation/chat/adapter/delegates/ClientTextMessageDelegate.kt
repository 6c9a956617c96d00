/*
 * Draws the user's own text messages: the text with web links made clickable, the formatted time,
 * and a status indicator. MESSAGE_CREATED shows a loading view, MESSAGE_NOT_CREATED shows the
 * messageNotCreated icon, and MESSAGE_SENT shows neither. Tapping the icon passes the message
 * currently bound to the holder to onShowMenuClick.
 */
package ru.sylavan.app.presentation.chat.adapter.delegates

import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.chat.model.MessageStatus
import ru.sylavan.app.util.GlobusDateFormatter

class ClientTextMessageDelegate(
    private val onShowMenuClick: (message: ChatMessagePresentation) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_client_chat_message))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position].let {
            // Requires both text and the user as author; the user's attachment messages go to
            // ClientAttachmentDelegate.
            it is ChatMessagePresentation && it.isTextMessage && it.isUserMessage
        }
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position] as ChatMessagePresentation
        (holder as ViewHolder).boundItem = item
        val container = holder.container
        container.findViewById<TextView>(R.id.messageText)!!.text = item.text
        // Any failure here is swallowed, leaving the plain text set just above.
        try {
            Linkify.addLinks(container.findViewById<TextView>(R.id.messageText)!!, Linkify.WEB_URLS)
        } catch (e: Throwable) {

        }
        container.findViewById<TextView>(R.id.messageTime)!!.text = GlobusDateFormatter.formatTime(item.time)
        // Each branch sets both views explicitly, because a recycled row keeps whatever visibility
        // the previous message left it with.
        when(item.status){
            MessageStatus.MESSAGE_CREATED -> {
                container.findViewById<View>(R.id.messageLoading).visibleOrGone(true)
                container.findViewById<View>(R.id.messageNotCreated).visibleOrGone(false)
            }
            MessageStatus.MESSAGE_SENT -> {
                container.findViewById<View>(R.id.messageLoading).visibleOrGone(false)
                container.findViewById<View>(R.id.messageNotCreated).visibleOrGone(false)
            }
            MessageStatus.MESSAGE_NOT_CREATED -> {
                container.findViewById<View>(R.id.messageLoading).visibleOrGone(false)
                container.findViewById<View>(R.id.messageNotCreated).visibleOrGone(true)
            }
        }
    }


    inner class ViewHolder(val container: View) : RecyclerView.ViewHolder(container){

        /**
         * Null until the first bind, which makes the click handler a no-op.
         */
        var boundItem: ChatMessagePresentation? = null

        init {
            container.findViewById<ImageView>(R.id.messageNotCreated)!!
                .setOnClickListener {
                    // Returns early from the listener when nothing has been bound yet.
                    onShowMenuClick(boundItem?:return@setOnClickListener)
                }
        }

    }
}
