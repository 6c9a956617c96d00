/*
 * Top-level wrapper whose single required "response" key holds the GeoResponse.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocoderResponse(
    @Json(name = "response") val response: GeoResponse,
)
