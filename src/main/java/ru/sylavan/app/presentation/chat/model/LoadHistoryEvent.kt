/*
 * Signals a history load and whether existing messages are cleared.
 */
package ru.sylavan.app.presentation.chat.model

data class LoadHistoryEvent(
    val clearMessages: Boolean,
)
