/*
 * Holds a modifier, one incoming attachment and its click and long-click callbacks, and on invoke
 * draws that attachment with IncomingAttachment, forwarding them unchanged.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

class IncomingAttachmentContent(
    private val modifier: Modifier,
    private val it: ChatItemDS.Attachment.IncomingAttachment,
    private val onAttachmentClick: (ChatItemDS.Attachment) -> Unit,
    private val onAttachmentLongClick: (ChatItemDS.Attachment) -> Unit
) {
    /**
     * IncomingAttachment gets only the four captured values.
     */
    @Composable
    operator fun invoke() {
        IncomingAttachment(
            modifier, it, onAttachmentClick, onAttachmentLongClick
        )
    }
}
