package ru.sylavan.app.presentation.chat.ds

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Composable body that draws one incoming attachment. The captured item and both callbacks are
 * passed through unchanged.
 */
class IncomingAttachmentContent(
    private val modifier: Modifier,
    private val it: ChatItemDS.Attachment.IncomingAttachment,
    private val onAttachmentClick: (ChatItemDS.Attachment) -> Unit,
    private val onAttachmentLongClick: (ChatItemDS.Attachment) -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * The Composer and changed flags are not forwarded. IncomingAttachment gets only the four
     * captured values.
     */
    override fun invoke(composer: Composer, changed: Int) {
        IncomingAttachment(
            modifier, it, onAttachmentClick, onAttachmentLongClick
        )
    }
}
