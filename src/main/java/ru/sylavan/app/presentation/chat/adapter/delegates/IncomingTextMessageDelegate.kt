/*
 * Renders incoming text messages, meaning ChatMessagePresentation items with isTextMessage set and
 * isUserMessage false. Binding sets the message text with web links, the formatted time, and an
 * operator label chosen by initiator. It then rebuilds an optional row of ChatBotButton views, one
 * per entry in item.buttons. Tapping a button passes that button's label to onBotButtonClick.
 * Every view is fetched through findViewById each time one of the private extension properties
 * below is read.
 */
package ru.sylavan.app.presentation.chat.adapter.delegates

import android.text.SpannableStringBuilder
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.socket.chat.MessageInitiator
import ru.sylavan.app.extension.android.text.appendBoldText
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.widget.ChatBotButton
import ru.sylavan.app.util.GlobusDateFormatter

class IncomingTextMessageDelegate(
    private val onBotButtonClick: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * The layout name is used exactly as spelled in the resources.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.li_incloming_chat_message)
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]

        return item is ChatMessagePresentation && item.isTextMessage && !item.isUserMessage
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts depend on isForViewType having accepted this position. Payloads are ignored.
        val item = items[position] as ChatMessagePresentation
        val vh = holder as ViewHolder

        // The text is set before Linkify runs, because addLinks works on whatever text the
        // TextView currently holds.
        vh.containerView.messageText.text = item.text
        // Any Throwable is caught, so a failure in linkifying never breaks the bind.
        try {
            Linkify.addLinks(vh.containerView.messageText, Linkify.WEB_URLS)
        } catch (e: Throwable) {
            // Text stays shown without links if linkifying fails
        }

        vh.containerView.messageTime.text = GlobusDateFormatter.formatTime(item.time)

        // This follows the same rule as the attachment row: BOT shows the plain name, OPERATOR
        // shows a bold name plus the operator suffix, and any other initiator hides the label.
        // Hiding it leaves the previous text in place.
        when (item.initiator) {
            MessageInitiator.BOT -> {
                vh.containerView.operatorName.text = item.operatorName
                vh.containerView.operatorName.visibleOrGone(true)
            }
            MessageInitiator.OPERATOR -> {
                vh.containerView.operatorName.text = SpannableStringBuilder()
                    .appendBoldText(item.operatorName.orEmpty())
                    .append(vh.containerView.context.getString(R.string.chat_globus_operator))
                vh.containerView.operatorName.visibleOrGone(true)
            }
            else -> vh.containerView.operatorName.visibleOrGone(false)
        }

        val buttons = item.buttons

        // Old buttons are cleared first because holders are reused. Without this, a recycled row
        // would keep the previous message's buttons and add new ones after them.
        vh.containerView.buttonsContainer.removeAllViews()
        // A null list hides the container. An empty non-null list leaves the container visible
        // with no children.
        buttons?.let {
            vh.containerView.buttonsContainer.visibleOrGone(true)
            buttons.forEach { text ->
                val button = ChatBotButton(vh.containerView.buttonsContainer.context)
                    .apply {
                        this.text = text
                        setOnClickListener {
                            // The lambda captures this button's own label. For example, a button
                            // labelled "Yes" calls onBotButtonClick("Yes").
                            onBotButtonClick(text)
                        }
                    }

                vh.containerView.buttonsContainer.addView(button)
            }
        } ?: vh.containerView.buttonsContainer.visibleOrGone(false)
    }

    /**
     * The holder only exposes its root view. All child lookups go through the extension
     * properties.
     */
    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}

// Views of li_incloming_chat_message.xml, looked up by id.
private val android.view.View.buttonsContainer: com.google.android.flexbox.FlexboxLayout
    get() = findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.buttonsContainer)!!

/**
 * Each read runs findViewById again. The !! throws NullPointerException if the id is missing from
 * the layout.
 */
private val android.view.View.messageText: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.messageText)!!

private val android.view.View.messageTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.messageTime)!!

private val android.view.View.operatorName: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.operatorName)!!
