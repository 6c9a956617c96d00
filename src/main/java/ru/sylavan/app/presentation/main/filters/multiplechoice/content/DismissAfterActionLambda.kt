package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import state.FlagHolder as ActionFlagHolder

/**
 * Sets the flag first, then dismisses, so the flag is already set when onDismiss runs.
 */
internal class DismissAfterActionLambda(
	private val state: ActionFlagHolder,
	private val onDismiss: () -> Unit
) : () -> Unit {
	override fun invoke() {
		state.setFlag(true)
		onDismiss()
	}
}
