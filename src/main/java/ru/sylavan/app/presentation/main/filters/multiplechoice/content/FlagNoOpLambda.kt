/*
 * Shared Boolean callback object that ignores its argument and does nothing.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

internal object FlagNoOpLambda : (Boolean) -> Unit {
	override fun invoke(p1: Boolean) {}
}
