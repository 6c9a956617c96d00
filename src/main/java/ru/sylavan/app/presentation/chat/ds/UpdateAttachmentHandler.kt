/*
 * Writes each new client attachment into the given MutableState, so Compose code that reads that
 * state recomposes with the new value.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.MutableState

/**
 * Named function class for updating attachment state
 */
internal class UpdateAttachmentHandler(
    private val attachmentState: MutableState<ChatItemDS.Attachment.ClientAttachment>
) : (ChatItemDS.Attachment.ClientAttachment) -> Unit {
    override fun invoke(newAttachmentDS: ChatItemDS.Attachment.ClientAttachment) {
        attachmentState.value = newAttachmentDS
    }
}
