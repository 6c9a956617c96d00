/*
 * Contact handles for help, with both the telegram and whats_app values required.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreDataHelpResponse(
    @Json(name = "telegram") val telegram: String,
    @Json(name = "whats_app") val whatsApp: String
)
