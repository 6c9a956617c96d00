@file:JvmName("DeactivateResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.NotificationAboutAdded

/**
 * The fields carry over by name unchanged.
 */
fun Notification.toDomainModel(): NotificationAboutAdded = NotificationAboutAdded(
    code = code,
    message = message,
    region = region,
    infoLink = infoLink,
    infoUrl = infoUrl
)
