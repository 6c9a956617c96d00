package app.push4

import android.content.Context
import ru.sylavan.app.domain.model.PushMessage
import ru.sylavan.platformgms.messaging.GmsMessagingService

interface PushHandler {
    companion object {
        /**
         * Activity that push tap intents open; PushIntentFactory builds its intents against this
         * class.
         */
        // Held by its name until AppActivity enters the build (it waits on the presentation
        // foundation): restore `val activityClass: Class<*> = AppActivity::class.java` then.
        const val activityClassName = "ru.sylavan.app.presentation.AppActivity"
    }

    fun onNewToken(token: String)
    fun onMessageReceived(
        messagingService: GmsMessagingService,
        remoteMessageWrapper: RemoteMessageWrapper,
    )

    fun showMessage(context: Context, pushMessage: PushMessage)
}
