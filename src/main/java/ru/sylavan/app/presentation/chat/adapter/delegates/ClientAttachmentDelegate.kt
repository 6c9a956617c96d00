/*
 * Draws the user's own messages that carry an attachment. It reuses AttachmentViewHolder for the
 * shared attachment view and its callbacks, and adds a messageNotCreated icon that opens the
 * message menu. The click listener is set once when the holder is created and reads boundItem, so
 * on a recycled view it acts on whichever message was bound last.
 */
package ru.sylavan.app.presentation.chat.adapter.delegates

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.FileType
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.chat.adapter.hodler.AttachmentViewHolder
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.chat.model.MessageStatus

class ClientAttachmentDelegate(
    private val onDownloadButtonClick: (ChatMessagePresentation) -> Unit,
    private val onPreviewClick: (Uri, FileType) -> Unit,
    private val onShowMenuClick: (item: ChatMessagePresentation) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position].let {
            // Requires both an attachment and the user as author; the user's text-only messages go
            // to ClientTextMessageDelegate.
            it is ChatMessagePresentation && it.hasAttachment && it.isUserMessage
        }
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast holds because this delegate's onCreateViewHolder builds an AttachmentViewHolder
        // subclass.
        val item = items[position] as ChatMessagePresentation
        (holder as AttachmentViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AttachmentViewHolder {
        return ClientAttachmentViewHolder(parent.inflate(R.layout.li_client_attachment))
    }


    inner class ClientAttachmentViewHolder(itemView: View) : AttachmentViewHolder(itemView, onDownloadButtonClick, onPreviewClick) {

        /**
         * Null until the first bind; a click before then is ignored.
         */
        private var boundItem: ChatMessagePresentation? = null

        init {
            containerView.findViewById<AppCompatImageView>(R.id.messageNotCreated)!!
                .setOnClickListener { onShowMenuClick(boundItem ?: return@setOnClickListener) }
        }

        override fun bind(item: ChatMessagePresentation) {
            super.bind(item)
            // The icon is shown only for MESSAGE_NOT_CREATED and is hidden for every other status,
            // so a recycled view never keeps a stale icon.
            containerView.findViewById<View>(R.id.messageNotCreated).visibleOrGone(
                item.status == MessageStatus.MESSAGE_NOT_CREATED
            )
            // Updated on each bind so the click handler reports the message now on screen.
            boundItem = item
        }

    }
}
