/*
 * Holds the chat input-bar settings. toChatState always makes input visible, treats anything but
 * true as disallowed, and turns a null placeholder into an empty string.
 */
package ru.sylavan.app.presentation.chat.ds

import ru.sylavan.app.domain.model.socket.chat.ChatStateEvent

data class ChatState(val isInputVisible: Boolean, val isAllowInput: Boolean, val inputPlaceholderText: String) {
    companion object{
        fun ChatStateEvent.toChatState(): ChatState {
            return ChatState(
                isInputVisible = true,
                isAllowInput = this.isAllowInput == true,
                inputPlaceholderText = this.inputPlaceholderText ?: ""
            )
        }
    }
}
