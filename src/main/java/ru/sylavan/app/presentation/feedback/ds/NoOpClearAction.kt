/*
 * Clear action that leaves all state unchanged when called.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object NoOpClearAction : () -> Unit {
    override fun invoke() = Unit
}
