/*
 * A shared no-argument function whose invocation does nothing.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
