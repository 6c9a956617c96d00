/*
 * Attachment failure that carries a maximum size as a Long; its cause is always null.
 */
package ru.sylavan.app.presentation.chat.model.exception

data class FileSizeError(val maxSize: Long) : AttachmentException()
