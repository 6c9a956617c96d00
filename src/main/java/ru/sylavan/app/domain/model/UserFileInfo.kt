/*
 * Describes a file the user picked by its Uri, size, MIME type and name, and derives the extension
 * from the name and a coarse FileType from the MIME prefix.
 */
package ru.sylavan.app.domain.model

import android.net.Uri

data class UserFileInfo(
    val uri: Uri,
    val size : Long,
    val mime: String,
    val name: String,
    val converted: Boolean = false
) {
    val extension: String
        get() = name.substringAfterLast('.', "")

    val fileType: FileType
        get() {
            return when {
                mime.startsWith("video/") -> FileType.VIDEO
                mime.startsWith("audio/") -> FileType.AUDIO
                mime.startsWith("image/") -> FileType.IMAGE
                else -> FileType.OTHER
            }
        }

    companion object
}
