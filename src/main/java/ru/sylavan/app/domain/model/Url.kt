/*
 * Pairs two required strings read from the JSON keys "code" and "value".
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Url(
    @Json(name = "code")
    val code: String,
    @Json(name = "value")
    val value: String
)
