/*
 * Suspends while the activity's push token interactor records this push as opened, forwarding the
 * nullable message and data ids unchanged.
 */
package ru.sylavan.app.presentation

import push.PushStatus

internal suspend fun markPushOpened(
    activity: AppActivity,
    pushToken: String,
    pushMessageId: String?,
    pushDataId: String?,
) {
    activity.pushTokenInteractor.markPushStatus(
        pushToken,
        PushStatus.opened,
        pushMessageId,
        pushDataId,
    )
}
