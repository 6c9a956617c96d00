/*
 * MainPageResponse variant that groups InfoNotificationContent entries under one heading.
 */
package ru.sylavan.app.domain.model

data class LegalNotification(
    override val contentType: String,
    val heading: String,
    val content: List<InfoNotificationContent>
) : MainPageResponse(contentType)
