/*
 * Attachment failure that carries a FileType; its cause stays null because the base default is
 * used.
 */
package ru.sylavan.app.presentation.chat.model.exception

import ru.sylavan.app.domain.model.FileType

data class FileExtError(
    val fileType: FileType,
) : AttachmentException()
