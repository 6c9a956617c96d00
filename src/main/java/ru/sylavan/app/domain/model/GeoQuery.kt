package ru.sylavan.app.domain.model

import moshi.Json
import moshi.JsonClass

/**
 * Serialized as a single-field object whose JSON key is "query".
 */
@JsonClass(generateAdapter = true)
data class GeoQuery(@Json(name = "query") val query: String)
