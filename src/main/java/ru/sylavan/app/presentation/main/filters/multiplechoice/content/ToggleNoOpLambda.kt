package ru.sylavan.app.presentation.main.filters.multiplechoice.content

/**
 * Shared Boolean callback object that ignores its argument and does nothing.
 */
internal object ToggleNoOpLambda : (Boolean) -> Unit {
	override fun invoke(p1: Boolean) {}
}
