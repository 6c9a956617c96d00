package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for chat item key selector
 */
internal object ChatItemKeySelector : (ChatItemDS) -> Any? {
    /**
     * Supplies stable list keys so items keep their state when the list changes.
     */
    override fun invoke(message: ChatItemDS): Any? = message.key
}
