/*
 * A function object that, when invoked, passes its fixed key to the view model's onTimeout.
 */
package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS

class OnTimeoutFirstAction(
	private val model: ChatViewModelDS,
	private val key: String
) : () -> Unit {
	override fun invoke() = model.onTimeout(key)
}
