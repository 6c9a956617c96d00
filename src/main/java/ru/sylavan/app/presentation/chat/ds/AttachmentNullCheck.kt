/*
 * An attachment handler that discards its argument and does nothing.
 */
package ru.sylavan.app.presentation.chat.ds

private object AttachmentNullCheck : (ChatItemDS.Attachment) -> Unit {
        override fun invoke(p1: ChatItemDS.Attachment) {
            // No-op
        }
    }
