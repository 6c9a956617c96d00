/*
 * A shared no-argument predicate that returns false on every call.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

object FullscreenErrorFlag : () -> Boolean {
    override fun invoke(): Boolean = false
}
