/*
 * Holds a notice read from JSON, where code, message and region are required and both link fields
 * may be absent or null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Notification(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "region") val region: String,
    @Json(name = "info_url") val infoUrl: String?,
    @Json(name = "info_link") val infoLink: String?
)
