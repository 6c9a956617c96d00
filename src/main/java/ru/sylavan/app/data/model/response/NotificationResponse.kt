/*
 * Notice payload read from JSON where every field, code and message included, may be missing or
 * null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponse(
    @Json(name = "code") val code: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "info_link") val infoLink: String?,
    @Json(name = "info_url") val infoUrl: String?
)
