/*
 * Wraps one non-null GeoObject, read from the JSON key "GeoObject".
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureMember(
    @Json(name = "GeoObject") val geoObject: GeoObject
)
