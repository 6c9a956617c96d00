/*
 * Request body that Moshi serializes as a JSON object with one "query" key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoQuery(@Json(name = "query") val query: String)
