/*
 * Top-level wrapper of the response, holding a non-null GeoObjectCollection under the key
 * "GeoObjectCollection".
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoResponse(
    @Json(name = "GeoObjectCollection") val collection: GeoObjectCollection
)
