package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for no-op void action
 */
internal object NoOpVoidAction : () -> Unit {
    /**
     * Does nothing when invoked.
     */
    override fun invoke() {
        // Ничего не делаем
    }
}
