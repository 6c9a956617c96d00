package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for ignoring client attachment action
 */
internal object IgnoreClientAttachmentAction : (ChatItemDS.Attachment.ClientAttachment) -> Unit {
    /**
     * Accepts client attachment clicks and drops them, so no handler runs for them.
     */
    override fun invoke(attachment: ChatItemDS.Attachment.ClientAttachment) {
        // OK - ничего не делаем
    }
}
