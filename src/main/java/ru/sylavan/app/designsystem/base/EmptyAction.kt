package ru.sylavan.app.designsystem.base

/**
 * Пустой обработчик действий (no-op).
 */
object EmptyAction : () -> Unit {
    /**
     * Shared singleton used as a default where an action is required but nothing should happen.
     */
    override fun invoke() {
        // no-op
    }
}
