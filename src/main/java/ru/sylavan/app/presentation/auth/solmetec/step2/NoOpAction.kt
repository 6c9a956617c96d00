/*
 * A shared no-argument function that does nothing when invoked.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

object NoOpAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
