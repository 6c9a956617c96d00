/*
 * Shared singleton function that does nothing, for places that need a callback but no action.
 */
package ru.sylavan.app.presentation.card.ds

object NoOpCallbackFive : () -> Unit {
	override fun invoke() {
	}
}
