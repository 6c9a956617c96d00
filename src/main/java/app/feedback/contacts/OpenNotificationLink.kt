package app.feedback.contacts

import ru.sylavan.app.data.model.response.NotificationInfo
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.util.DeepLinkDispatcher

class OpenNotificationLink(
    private val notification: NotificationInfo,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The url wins over the link, as on the home screen's notification cards.
        DeepLinkDispatcher.prepareUrlOrLink(notification.url, notification.link)
            ?.let { onNavigate(CommonNavigation.HandleUrlOrDeeplink(it)) }
    }
}
