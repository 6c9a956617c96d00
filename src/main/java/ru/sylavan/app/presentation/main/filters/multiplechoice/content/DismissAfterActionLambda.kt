/*
 * Sets the holder's flag to true first, then calls the dismiss callback.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import state.FlagHolder

internal class DismissAfterActionLambda(
	private val state: FlagHolder,
	private val onDismiss: () -> Unit
) : () -> Unit {
	override fun invoke() {
		state.setFlag(true)
		onDismiss()
	}
}
