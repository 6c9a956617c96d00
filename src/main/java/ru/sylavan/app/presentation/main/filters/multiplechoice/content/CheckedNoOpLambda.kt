/*
 * Boolean callback that ignores its argument and has no effect.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

internal object CheckedNoOpLambda : (Boolean) -> Unit {
	override fun invoke(p1: Boolean) {}
}
