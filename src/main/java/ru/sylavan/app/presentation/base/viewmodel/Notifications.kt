/*
 * Shows the first of a set of notifications as a snackbar, for both BaseViewModel and
 * BaseComposeViewModelDS, and reports whether one was shown. Only the first element is used; a
 * null message becomes an empty text.
 */
package ru.sylavan.app.presentation.base.viewmodel

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder

fun BaseViewModel.showNotificationsWithResult(notifications: Collection<NotificationModel>): Boolean {
    return notifications.firstOrNull()?.let {
        snackbarMessage.startEvent(
            SnackbarNotificationBuilder()
                .setupSnackbar(
                    text = it.message ?: "",
                    leftIconId = R.drawable.ic_novelities,
                    linkOrUrl = it.linkOrUrl
                )
        )
        // True means a snackbar event was started; an empty collection gives false and shows
        // nothing.
        true
    } ?: false
}

fun BaseComposeViewModelDS.showNotificationsWithResult(notifications: Collection<NotificationModel>): Boolean {
    return notifications.firstOrNull()?.let {
        showSnackbar(CommonSideEffect.SnackBar.notification(it.message ?: "", it.linkOrUrl))
        true
    } ?: false
}
