/*
 * Binds one client attachment to its click handler, giving a no-argument callback that passes that
 * attachment on.
 */
package ru.sylavan.app.presentation.chat.ds

internal class ClientAttachmentCallback(
    private val onAttachmentClick: (ChatItemDS.Attachment.ClientAttachment) -> Unit,
    private val attachment: ChatItemDS.Attachment.ClientAttachment
) : Function0<Unit> {
    override fun invoke() {
        onAttachmentClick(attachment)
    }
}
