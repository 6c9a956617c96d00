package ru.sylavan.app.designsystem.globusviews

import androidx.compose.runtime.Composable
import pridetec.NotificationIcon

/**
 * Shows the notification count from the toolbar data.
 */
@Composable
internal fun NotificationsContent(
    initialData: GToolbarData,
    enabled: Boolean
){
    NotificationIcon(notifications = initialData.notifications, enabled = enabled)
}
