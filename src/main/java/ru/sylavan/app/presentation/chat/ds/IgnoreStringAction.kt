package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for ignoring string action
 */
internal object IgnoreStringAction : (String) -> Unit {
    /**
     * Drops the given string, for places where string actions are ignored.
     */
    override fun invoke(text: String) {
        // Игнорируем
    }
}
