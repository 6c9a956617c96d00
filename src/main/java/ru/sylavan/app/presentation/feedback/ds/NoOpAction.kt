/*
 * General action that does nothing when invoked and holds no state.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
