/*
 * Describes the JSON shape of a notification for Moshi. id and type must be present and non-null.
 * The six text fields fall back to null when their keys are absent, which the generated adapter
 * achieves by calling the Kotlin defaults constructor.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class NotificationInfoResponse(
    @Json(name="id") val id: Int,
    @Json(name="type") val type: NotificationType,
    @Json(name="title") val title: String? = null,
    @Json(name="text") val text: String? = null,
    @Json(name="icon") val icon: String? = null,
    @Json(name="color") val color: String? = null,
    @Json(name="link") val link: String? = null,
    @Json(name="url") val url: String? = null
)
