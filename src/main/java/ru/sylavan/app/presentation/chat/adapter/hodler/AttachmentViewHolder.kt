/*
 * Binds a chat message that carries a file to its row: the load button, a progress spinner, the
 * time and a preview thumbnail. Click listeners are set once in init and read boundItem, so bind
 * must run before any tap. Taps pass the item, or its attachment's open URI and type, to the
 * constructor callbacks.
 */
package ru.sylavan.app.presentation.chat.adapter.hodler

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.FileType
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.chat.adapter.extension.loadAttachmentPreview
import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation.State.FILE_DOWNLOADING
import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation.State.FILE_NOT_DOWNLOADED
import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation.State.FILE_UPLOADING
import ru.sylavan.app.presentation.chat.model.ChatAttachmentPresentation.State.LOCAL_FILE_AVAILABLE
import ru.sylavan.app.presentation.chat.model.ChatMessagePresentation
import ru.sylavan.app.presentation.chat.model.MessageStatus.MESSAGE_SENT
import ru.sylavan.app.util.GlobusDateFormatter

open class AttachmentViewHolder(
    override val containerView: View,
    private val onDownloadButtonClick: (ChatMessagePresentation) -> Unit,
    private val onPreviewClick: (Uri, FileType) -> Unit,
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Set on each bind and read by both click listeners; a tap before the first bind throws from
     * requireNotNull.
     */
    private var boundItem: ChatMessagePresentation? = null

    init {
        containerView.findViewById<AppCompatImageView>(R.id.loadFile)!!
            .setOnClickListener { onDownloadButtonClick(requireNotNull(boundItem)) }
        containerView.findViewById<AppCompatImageView>(R.id.filePreview)!!
            .setOnClickListener {
                val item = requireNotNull(boundItem)
                val attachment = requireNotNull(item.file)
                onPreviewClick(attachment.openUri, attachment.type)
            }
    }

    open fun bind(item: ChatMessagePresentation) {
        boundItem = item
        // Only messages with a file may be bound here; a null file throws
        // IllegalArgumentException.
        val file = requireNotNull(item.file)
        val fileState = file.state
        containerView.findViewById<AppCompatImageView>(R.id.loadFile)!!.apply {
            // FILE_NOT_DOWNLOADED shows the load icon, an active download or upload shows the
            // close icon on the same button, and LOCAL_FILE_AVAILABLE hides the button.
            when (fileState) {
                FILE_NOT_DOWNLOADED -> {
                    visibleOrGone(true)
                    setImageResource(R.drawable.ic_load)
                }

                FILE_DOWNLOADING, FILE_UPLOADING -> {
                    visibleOrGone(true)
                    setImageResource(R.drawable.ic_close_circled)
                }

                else -> visibleOrGone(false)
            }
        }

        // MESSAGE_SENT also shows the spinner whatever the file state, so a LOCAL_FILE_AVAILABLE
        // file in a sent message still shows progress.
        val isLoading = fileState == FILE_DOWNLOADING ||
                fileState == FILE_UPLOADING ||
                item.status == MESSAGE_SENT
        containerView.findViewById<View>(R.id.progressBar).visibleOrGone(isLoading)

        containerView.findViewById<TextView>(R.id.time)!!.text = GlobusDateFormatter.formatTime(item.time)

        // The corner radius is read as whole pixels and then converted to the float that the Coil
        // transformation takes.
        containerView.findViewById<AppCompatImageView>(R.id.filePreview)!!.loadAttachmentPreview(
            type = file.type,
            previewLink = file.previewMobileLink,
            cornerRadius = containerView.context.resources.getDimensionPixelSize(R.dimen.round_corner_radius).toFloat()
        )

        // Every state except LOCAL_FILE_AVAILABLE dims the preview to 60% opacity.
        containerView.findViewById<AppCompatImageView>(R.id.filePreview)!!.alpha =
            if (file.state == LOCAL_FILE_AVAILABLE) 1f else 0.6f
    }

    companion object
}
