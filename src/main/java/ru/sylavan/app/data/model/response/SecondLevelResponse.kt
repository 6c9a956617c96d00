/*
 * Holds the required SecondLevelEntity under "data" plus optional notifications, read and written
 * by Moshi.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SecondLevelResponse(
    @Json(name = "data") val data: SecondLevelEntity,
    @Json(name = "notifications") val notifications: List<NotificationResponse>?)
