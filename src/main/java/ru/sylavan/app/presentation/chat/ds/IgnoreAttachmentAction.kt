package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for ignoring attachment action
 */
internal object IgnoreAttachmentAction : (ChatItemDS.Attachment) -> Unit {
    /**
     * Deliberately does nothing, for places where attachment taps must be ignored.
     */
    override fun invoke(attachment: ChatItemDS.Attachment) {
        // Ничего не делаем
    }
}
