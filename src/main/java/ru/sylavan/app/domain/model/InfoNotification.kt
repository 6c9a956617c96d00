/*
 * Defines main-page content made up of a heading and a list of notification content items.
 */
package ru.sylavan.app.domain.model

data class InfoNotification(
    override val contentType: String,
    val heading: String,
    val content: List<InfoNotificationContent>
) : MainPageResponse(contentType)
