package ru.sylavan.app.presentation.chat

class OnTimeoutFirstAction(
	private val model: ChatViewModel,
	private val key: String
) : () -> Unit {
	/**
	 * Runs the same timeout handling as OnTimeoutSecondAction.
	 */
	override fun invoke() = model.onTimeout(key)
}
