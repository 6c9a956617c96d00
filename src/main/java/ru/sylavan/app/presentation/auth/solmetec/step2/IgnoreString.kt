/*
 * A shared one-string function that discards its argument and does nothing.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

object IgnoreString : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
