/*
 * A zero-argument action that passes the stored client attachment to onItemClick on each call.
 */
package ru.sylavan.app.presentation.chat.ds

private class ItemWithHandlerClickAction(
            private val onItemClick: (ChatItemDS.ItemWithHandler) -> Unit,
            private val attachment: ChatItemDS.Attachment.ClientAttachment
        ) : () -> Unit {
            override fun invoke() {
                // This compiles because ClientAttachment is a subtype of ItemWithHandler.
                onItemClick(attachment)
            }
        }
