/*
 * One cooking step of a recipe as parsed from JSON: id is required, and the other three fields may
 * be null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Step(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "image") val image: String?
)
