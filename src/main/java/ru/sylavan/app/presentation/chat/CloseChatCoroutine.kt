package ru.sylavan.app.presentation.chat

import ru.sylavan.app.domain.model.UserFileInfo

import s.a.a.a.w0.n.k1.c

internal suspend fun closeChatCoroutine(
        files: List<UserFileInfo>,
        model: ChatViewModel
) {
        // Each file gets its own c.f1 call, so one file's cleanup does not wait for the previous
        // one to finish.
        files.map {
                c.f1 {
                        closeChatFileCleanup(model, it)
                }
        }
}
