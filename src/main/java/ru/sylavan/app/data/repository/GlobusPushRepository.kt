/*
 * Builds chat push messages from string resources, and passes the showing and cancelling of
 * notifications on to PushMessageHandler, with a foreground check deciding whether a message is
 * shown.
 */
package ru.sylavan.app.data.repository

import android.content.Context
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.DeepLinkMessage
import ru.sylavan.app.domain.model.PushMessage
import ru.sylavan.app.domain.repository.PushMessageRepository
import ru.sylavan.app.extension.android.content.isAppInForeground
import app.push3.PushMessageHandler

class GlobusPushRepository(private val context: Context) : PushMessageRepository {

    override fun createChatPushMessage(text: String?): DeepLinkMessage {
        val title = context.getString(R.string.chat_push_title)
        // A null text falls back to the chat file resource string, so the body is never null.
        val body = text ?: context.getString(R.string.chat_file_push_text)
        return DeepLinkMessage(null, null, null, title, body, "globus://chat")
    }

    override fun showPushMessage(message: PushMessage, showInForeground: Boolean) {
        // When showInForeground is false, the message is dropped whenever isAppInForeground
        // reports true.
        if (showInForeground || !context.isAppInForeground()) {
            PushMessageHandler.showLocalPushMessage(context, message)
        }
    }

    override fun cancelAllNotifications() {
        PushMessageHandler.cancelAllNotifications(context)
    }

    companion object
}
