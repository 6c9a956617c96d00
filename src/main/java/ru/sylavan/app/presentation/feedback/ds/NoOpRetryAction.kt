/*
 * Retry action that does nothing each time it is invoked.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object NoOpRetryAction : () -> Unit {
    override fun invoke() = Unit
}
