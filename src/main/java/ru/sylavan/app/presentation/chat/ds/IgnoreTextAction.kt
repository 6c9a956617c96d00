package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for ignoring text action
 */
internal object IgnoreTextAction : (String) -> Unit {
    /**
     * Drops the given text, for places where text actions are ignored.
     */
    override fun invoke(text: String) {
        // Ничего не делаем
    }
}
