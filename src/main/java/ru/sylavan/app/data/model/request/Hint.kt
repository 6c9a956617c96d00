/*
 * Pairs a code with text read from the JSON key "text"; either value may be null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Hint(
    @Json(name = "code") val code: String?,
    @Json(name = "text") val htmlText: String?
)
