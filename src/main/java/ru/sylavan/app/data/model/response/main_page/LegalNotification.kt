/*
 * Describes a titled block that lists InfoNotificationContent items, as a MainPageResponse
 * subtype.
 */
package ru.sylavan.app.data.model.response.main_page

data class LegalNotification(
    override val blockIndex: Int,
    override val contentType: String,
    val heading: String,
    val content: List<InfoNotificationContent>
) : MainPageResponse(blockIndex, contentType)
