/*
 * Maps a NotificationModel to NotificationAboutAdded, turning a null code, message or region into
 * an empty string.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.NotificationAboutAdded

fun NotificationModel.toDomainModel(): NotificationAboutAdded =
    NotificationAboutAdded(
        code = code.orEmpty(),
        message = message.orEmpty(),
        region = region.orEmpty(),
        infoLink = infoLink,
        infoUrl = infoUrl
    )
