/*
 * Proceed action that ignores the call and changes no state.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object NoOpProceedAction : () -> Unit {
    override fun invoke() = Unit
}
