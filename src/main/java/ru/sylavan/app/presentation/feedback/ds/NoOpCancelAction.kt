/*
 * Cancel action that performs nothing each time it is invoked.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object NoOpCancelAction : () -> Unit {
    override fun invoke() = Unit
}
