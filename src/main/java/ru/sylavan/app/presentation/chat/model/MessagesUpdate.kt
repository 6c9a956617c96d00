/*
 * Groups one batch of presentation messages with three boolean flags that describe that batch.
 */
package ru.sylavan.app.presentation.chat.model

data class MessagesUpdate(
    val messages: List<ChatMessagePresentation>,
    val isHistoryUpdate: Boolean,
    val hasNewMessages: Boolean,
    val isFullData: Boolean,
)
