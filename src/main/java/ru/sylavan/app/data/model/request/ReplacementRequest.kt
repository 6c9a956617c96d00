/*
 * Holds a code and value pair, each nullable, mapped to the JSON keys code and value.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplacementRequest(
    @Json(name = "code") val code: String?,
    @Json(name = "value") val value: String?,
)
