/*
 * A Boolean callback that does nothing, for handler slots that need no reaction.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

internal object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
