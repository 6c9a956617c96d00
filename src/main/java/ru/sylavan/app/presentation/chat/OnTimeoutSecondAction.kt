package ru.sylavan.app.presentation.chat

class OnTimeoutSecondAction(
	private val model: ChatViewModel,
	private val key: String
) : () -> Unit {
	override fun invoke() = model.onTimeout(key)
}
