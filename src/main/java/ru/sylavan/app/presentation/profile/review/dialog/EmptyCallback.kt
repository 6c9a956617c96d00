/*
 * Singleton zero-argument function that returns at once, for any slot that expects a callback.
 */
package ru.sylavan.app.presentation.profile.review.dialog

internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
