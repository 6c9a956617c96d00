/*
 * Back action that returns immediately and has no side effects.
 */
package ru.sylavan.app.presentation.feedback.ds

internal object NoOpBackAction : () -> Unit {
    override fun invoke() = Unit
}
