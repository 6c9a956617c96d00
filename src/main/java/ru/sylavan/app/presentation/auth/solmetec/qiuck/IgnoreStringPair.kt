/*
 * A two-string callback that discards both values, for slots that need no handling.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

internal object IgnoreStringPair : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
