/*
 * Holds a notification's id, text and color. Every field is nullable, so the JSON may omit any of
 * them.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreNotificationResponse(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "color")
    val color: String?
)
