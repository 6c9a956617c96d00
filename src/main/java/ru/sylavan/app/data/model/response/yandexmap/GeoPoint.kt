/*
 * Holds a point's position as one unparsed string from the key "pos".
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoPoint(
    @Json(name = "pos") val position: String
)
