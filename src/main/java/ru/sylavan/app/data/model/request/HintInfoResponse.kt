/*
 * Response body whose hints list may be absent or null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HintInfoResponse(
    @Json(name = "hints") val hints: List<Hint>?
)
