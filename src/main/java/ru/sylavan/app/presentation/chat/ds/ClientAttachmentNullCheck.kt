/*
 * A client-attachment callback whose body is empty and which ignores the value it receives.
 */
package ru.sylavan.app.presentation.chat.ds

private object ClientAttachmentNullCheck : (ChatItemDS.Attachment.ClientAttachment) -> Unit {
        override fun invoke(p1: ChatItemDS.Attachment.ClientAttachment) {
            // No-op
        }
    }
