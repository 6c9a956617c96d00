package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for empty action
 */
internal object EmptyAction : () -> Unit {
    /**
     * Callback that does nothing, for optional arguments.
     */
    override fun invoke() {
        // Ничего не делаем
    }
}
