/*
 * Holds a located object's name, description, metadata and point, all non-null, so the JSON must
 * supply each one.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoObject(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "metaDataProperty") val metadata: MetaDataProperty,
    @Json(name = "Point") val point: GeoPoint
)
