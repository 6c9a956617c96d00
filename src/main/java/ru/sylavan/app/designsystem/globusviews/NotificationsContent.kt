/*
 * Shows NotificationIcon with the count from the toolbar data; enabled is passed as its isTouched
 * flag, and other fields are ignored.
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pridetec.NotificationIcon

@Composable
internal fun NotificationsContent(
    initialData: GToolbarData,
    enabled: Boolean
){
    NotificationIcon(modifier = Modifier, isTouched = enabled, numberOfNotifications = initialData.notifications)
}
