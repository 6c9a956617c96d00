/*
 * Holds one attachment's display data: its type, transfer state, optional thumbnail link and the
 * URI used to open it.
 */
package ru.sylavan.app.presentation.chat.model

import android.net.Uri
import ru.sylavan.app.domain.model.FileType

data class ChatAttachmentPresentation(
    val fileId: String?,
    val fileName: String,
    val type: FileType,
    val state: State,
    val previewMobileLink: String? = null,
    val openUri: Uri,
) {
    enum class State {
        FILE_DOWNLOADING,
        LOCAL_FILE_AVAILABLE,
        FILE_NOT_DOWNLOADED,
        FILE_UPLOADING
    }
}
