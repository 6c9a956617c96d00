/*
 * Chat availability state that carries a title and body text, both non-null strings.
 */
package ru.sylavan.app.presentation.chat.model

data class TemporarilyUnavailable(
    val title: String,
    val text: String,
) : ChatAvailability()
