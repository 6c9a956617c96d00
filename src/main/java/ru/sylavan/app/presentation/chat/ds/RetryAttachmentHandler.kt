/*
 * Retries a failed client attachment: it clears the pending attachment state, then asks the
 * fragment's view model to resend using the item id and its fileId.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.MutableState

class RetryAttachmentHandler(
    private val fragment: ChatFragmentDS,
    private val pendingAttachment: MutableState<ChatItemDS.Attachment.ClientAttachment?>,
) : (ChatItemDS.Attachment.ClientAttachment) -> Unit {

    override fun invoke(attachment: ChatItemDS.Attachment.ClientAttachment) {
        pendingAttachment.value = null
        fragment.viewModel.retrySendingAttachment(
            attachment.id,
            attachment.fileId,
        )
    }
}
