package app.push4

import android.content.Context
import ru.sylavan.app.domain.model.PushMessage
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.platformgms.messaging.GmsMessagingService

interface PushHandler {
    companion object {
        /**
         * Activity that push tap intents open; PushIntentFactory builds its intents against this
         * class.
         */
        val activityClass: Class<*> = AppActivity::class.java
    }

    fun onNewToken(token: String)
    fun onMessageReceived(
        messagingService: GmsMessagingService,
        remoteMessageWrapper: RemoteMessageWrapper,
    )

    fun showMessage(context: Context, pushMessage: PushMessage)
}
