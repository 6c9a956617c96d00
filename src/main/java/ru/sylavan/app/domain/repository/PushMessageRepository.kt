/*
 * Declares notification operations: cancel all of them, build a chat DeepLinkMessage from text,
 * and show a PushMessage, with showInForeground defaulting to true.
 */
package ru.sylavan.app.domain.repository

import ru.sylavan.app.domain.model.DeepLinkMessage
import ru.sylavan.app.domain.model.PushMessage

interface PushMessageRepository {
    fun cancelAllNotifications()

    fun createChatPushMessage(text: String): DeepLinkMessage

    fun showPushMessage(message: PushMessage, showInForeground: Boolean = true)
}
