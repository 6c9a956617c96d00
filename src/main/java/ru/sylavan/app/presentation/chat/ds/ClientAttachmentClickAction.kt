/*
 * Binds a client attachment to a handler as a plain () -> Unit; each call passes that same stored
 * attachment to onClick.
 */
package ru.sylavan.app.presentation.chat.ds

private class ClientAttachmentClickAction(
                    private val onClick: (ChatItemDS.Attachment.ClientAttachment) -> Unit,
                    private val attachment: ChatItemDS.Attachment.ClientAttachment
                ) : () -> Unit {
                    override fun invoke() {
                        onClick(attachment)
                    }
                }
