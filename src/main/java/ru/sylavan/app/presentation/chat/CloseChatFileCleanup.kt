/*
 * Handles one file when a chat closes by asking the interactor to clear that file's temporary copy
 * if needed.
 */
package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.domain.model.UserFileInfo

internal suspend fun closeChatFileCleanup(
        model: ChatViewModelDS,
        info: UserFileInfo
) {
        model.chatInteractor.clearTempFileIfNeeded(info)
}
