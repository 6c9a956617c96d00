/*
 * Wraps the optional metadata found under the "GeocoderMetaData" key.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaDataProperty(
    @Json(name = "GeocoderMetaData") var metadata: GeocoderMetaData?
)
