@file:JvmName("FavoriteProductResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.NotificationAboutAdded

/**
 * Each null string becomes "", and address is always "" because NotificationResponse carries no
 * region here.
 */
fun NotificationResponse.toModel(): NotificationAboutAdded = NotificationAboutAdded(
    code = code ?: "",
    message = message ?: "",
    address = "",
    infoLink = infoLink ?: "",
    infoUrl = infoUrl ?: ""
)
