/*
 * A string callback that does nothing with its value, used where a handler is required.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

internal object IgnoreStringValue : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
