/*
 * Supplies preview content that renders ChatFiles for an operator with two image entries, so the
 * file list can be seen without real attachments.
 */
package ru.sylavan.app.presentation.chat.ds

import android.net.Uri
import androidx.compose.runtime.Composable
import java.io.File
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.domain.model.UserFileInfo

/**
 * Uri.fromFile only builds a file-scheme URI from the path, so the named files need not exist; the
 * trailing lambda is a no-op.
 */
internal val ChatFilesPreviewContent: @Composable () -> Unit = {
    ChatFiles(
        files = persistentListOf(
            UserFileInfo(
                uri = Uri.fromFile(File("foo. jpg")),
                size = 100L,
                scope = "",
                clientFileId = "",
                isImage = true,
            ),
            UserFileInfo(
                uri = Uri.fromFile(File("foo2. jpg")),
                size = 100L,
                scope = "",
                clientFileId = "",
                isImage = true,
            ),
        ),
        isOperator = true,
    ) {}
}
