/*
 * A text callback that ignores what it receives, for slots that need no reaction.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

internal object IgnoreText : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
