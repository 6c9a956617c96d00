/*
 * Shared zero-argument callback object; invoking it does nothing at all.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

internal object NoOpAction : () -> Unit {
	override fun invoke() {}
}
