/*
 * Message states; the attachment row shows its spinner for MESSAGE_SENT.
 */
package ru.sylavan.app.presentation.chat.model

enum class MessageStatus {
    MESSAGE_SENT,
    MESSAGE_CREATED,
    MESSAGE_NOT_CREATED,
}
