/*
 * Describes a message template whose fields all have defaults, so an empty JSON object yields id 0
 * and null strings.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageTemplate(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "body") val body: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "slug") val slug: String? = null,
)
