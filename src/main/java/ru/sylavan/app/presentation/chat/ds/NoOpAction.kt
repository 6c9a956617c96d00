package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for no-op action
 */
internal object NoOpAction : () -> Unit {
    /**
     * Does nothing when invoked.
     */
    override fun invoke() {
        // Ничего не делаем
    }
}
