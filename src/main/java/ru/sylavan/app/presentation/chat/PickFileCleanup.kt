package ru.sylavan.app.presentation.chat

import ru.sylavan.app.domain.model.UserFileInfo

internal suspend fun pickFileCleanup(
        model: ChatViewModel,
        fileInfo: UserFileInfo
) {
        model.chatInteractor.clearTempFileIfNeeded(fileInfo)
}
