/*
 * Renders incoming chat messages that carry an attachment, meaning items that are a
 * ChatMessagePresentation with hasAttachment set and isUserMessage false. Each holder it creates
 * is an AttachmentViewHolder that is given the delegate's two click callbacks. On bind, the base
 * bind runs first. The subclass then fills or hides the operator label according to who sent the
 * message.
 */
package ru.sylavan.app.presentation.chat.adapter.delegates

import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.FileType
import ru.sylavan.app.domain.model.socket.chat.MessageInitiator
import ru.sylavan.app.extension.android.text.appendBoldText
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.chat.adapter.hodler.AttachmentViewHolder
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation

/**
 * The callbacks are never called here directly. They are passed on to every
 * IncomingAttachmentViewHolder this delegate creates.
 */
class IncomingAttachmentDelegate(
    private val onDownloadButtonClick: (ChatMessagePresentation) -> Unit,
    private val onPreviewClick: (Uri, FileType) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): IncomingAttachmentViewHolder {
        return IncomingAttachmentViewHolder(parent.inflate(R.layout.li_incoming_attachment))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]

        // Any item that is not a ChatMessagePresentation is rejected here, and so is any message
        // the user sent.
        return item is ChatMessagePresentation && item.hasAttachment && !item.isUserMessage
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast depends on isForViewType having accepted this position. Payloads are ignored,
        // so every update rebinds the whole row.
        val item = items[position] as ChatMessagePresentation

        (holder as AttachmentViewHolder).bind(item)
    }

    /**
     * It is an inner class so its constructor can pass the outer delegate's callbacks to the base
     * holder.
     */
    inner class IncomingAttachmentViewHolder(containerView: View) : AttachmentViewHolder(
        containerView,
        onDownloadButtonClick,
        onPreviewClick
    ) {

        override fun bind(item: ChatMessagePresentation) {
            super.bind(item)

            // BOT shows operatorName unchanged. OPERATOR shows the name in bold followed by the
            // chat_globus_operator string. A null name leaves an empty bold part, so only the
            // suffix appears.
            val operatorName: CharSequence? = when (item.initiator) {
                MessageInitiator.BOT -> item.operatorName
                MessageInitiator.OPERATOR -> {
                    SpannableStringBuilder()
                        .appendBoldText(item.operatorName.orEmpty())
                        .append(containerView.context.getString(R.string.chat_globus_operator))
                }
                else -> {
                    // For any other initiator the label is hidden. The early return skips the
                    // assignment below, so a recycled view keeps its old text while hidden.
                    containerView.operatorName.visibleOrGone(false)
                    return
                }
            }

            containerView.operatorName.text = operatorName
            containerView.operatorName.visibleOrGone(true)
        }
    }
}

// Views of li_incoming_attachment.xml, looked up by id.
private val android.view.View.operatorName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.operatorName)!!
