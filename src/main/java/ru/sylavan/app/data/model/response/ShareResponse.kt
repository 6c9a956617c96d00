/*
 * Carries the required share_text string; parsing fails if it is missing.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShareResponse(
    @Json(name = "share_text")
    val shareText: String
)
