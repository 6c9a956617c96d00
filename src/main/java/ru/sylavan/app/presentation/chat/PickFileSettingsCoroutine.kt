/*
 * Loads the chat settings and then the picked file's local info, and returns both as an untyped
 * pair for the caller to cast.
 */
package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import android.net.Uri

internal suspend fun pickFileSettingsCoroutine(
        model: ChatViewModelDS,
        uri: Uri
): Pair<Any?, Any?> {
        val settings = model.chatInteractor.getSettings()
        val info = model.chatInteractor.getLocalFileInfo(uri)
        return Pair(settings, info)
}
