/*
 * Holds the metadata fields found, request and results, all required and kept as strings.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocoderResponseMetaData(
    @Json(name = "found") val found: String,
    @Json(name = "request") val request: String,
    @Json(name = "results") val results: String
)
