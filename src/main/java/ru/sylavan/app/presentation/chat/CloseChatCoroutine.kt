/*
 * Cleans up the temporary files of a closing chat by running the per-file cleanup for each file,
 * one after another.
 */
package ru.sylavan.app.presentation.chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.domain.model.UserFileInfo

import kotlinx.coroutines.supervisorScope

internal suspend fun closeChatCoroutine(
        files: List<UserFileInfo>,
        model: ChatViewModelDS
) {
        // Each file's cleanup runs in its own supervisorScope.
        files.map {
                // map is used only for its side effect, and the resulting list is discarded.
                supervisorScope {
                        closeChatFileCleanup(model, it)
                }
        }
}
