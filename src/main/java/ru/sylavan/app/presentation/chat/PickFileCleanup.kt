/*
 * Cleanup for a picked file that asks the interactor to clear the file's temporary copy when
 * needed.
 */
package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.domain.model.UserFileInfo

internal suspend fun pickFileCleanup(
        model: ChatViewModelDS,
        fileInfo: UserFileInfo
) {
        model.chatInteractor.clearTempFileIfNeeded(fileInfo)
}
