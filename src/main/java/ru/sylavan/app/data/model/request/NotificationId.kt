/*
 * Holds the notification id that Moshi writes under the notification_id key.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationId(
    @Json(name = "notification_id") val notificationId: Int,
)
