@file:JvmName("FavoriteProductResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.NotificationAboutAdded

/**
 * Each null string becomes "", and region is always "" because NotificationResponse carries no
 * region here.
 */
fun NotificationResponse.toModel(): NotificationAboutAdded = NotificationAboutAdded(
    code = code ?: "",
    message = message ?: "",
    region = "",
    infoLink = infoLink ?: "",
    infoUrl = infoUrl ?: ""
)
