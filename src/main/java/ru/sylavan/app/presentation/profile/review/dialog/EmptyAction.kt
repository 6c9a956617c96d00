/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package ru.sylavan.app.presentation.profile.review.dialog

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
