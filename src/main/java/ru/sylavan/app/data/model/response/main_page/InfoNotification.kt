/*
 * Describes a titled main page block whose body is one NotificationInfo value rather than a list.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.data.model.response.NotificationInfo

data class InfoNotification(
    override val blockIndex: Int,
    override val contentType: String,
    val heading: String,
    val content: NotificationInfo
) : MainPageResponse(blockIndex, contentType)
