/*
 * Dismiss action that does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object NoOpDismissAction : () -> Unit {
    override fun invoke() = Unit
}
