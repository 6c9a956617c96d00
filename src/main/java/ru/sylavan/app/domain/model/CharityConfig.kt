/*
 * Charity settings read from JSON by a generated Moshi adapter; id and min_amount are required,
 * and url and image may be null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CharityConfig(
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "min_amount") val minAmount: Int
)
