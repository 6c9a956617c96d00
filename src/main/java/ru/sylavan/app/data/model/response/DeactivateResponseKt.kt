@file:JvmName("DeactivateResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.NotificationAboutAdded

/**
 * region fills address. The other fields carry over by name unchanged.
 */
fun Notification.toDomainModel(): NotificationAboutAdded = NotificationAboutAdded(
    code = code,
    message = message,
    address = region,
    infoLink = infoLink,
    infoUrl = infoUrl
)
