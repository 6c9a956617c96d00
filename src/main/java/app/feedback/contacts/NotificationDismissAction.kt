/*
 * Dismiss callback: hides the notification through the shared visibility state, then passes the
 * notification's id to the dismiss handler.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState
import ru.sylavan.app.data.model.response.NotificationInfo

class NotificationDismissAction(
    private val onDismiss: (Int) -> Unit,
    private val notification: NotificationInfo,
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        onDismiss(notification.id)
    }
}
