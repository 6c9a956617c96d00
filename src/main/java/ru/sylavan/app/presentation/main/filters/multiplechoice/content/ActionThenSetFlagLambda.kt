/*
 * Sets the holder's flag to true first, then runs the wrapped action.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import state.FlagHolder

internal class ActionThenSetFlagLambda(
	private val state: FlagHolder,
	private val onAction: () -> Unit
) : () -> Unit {
	override fun invoke() {
		state.setFlag(true)
		onAction()
	}
}
