package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for ignoring client message action
 */
internal object IgnoreClientMessageAction : (ChatItemDS.Message.ClientMessage) -> Unit {
    /**
     * Drops client message clicks without any effect.
     */
    override fun invoke(message: ChatItemDS.Message.ClientMessage) {
        // Ничего не делаем
    }
}
