/*
 * Holds the single required GeocoderResponseMetaData object, read from the JSON key of that name.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseMetaDataProperty(

    @Json(name = "GeocoderResponseMetaData") val geocoderResponseMetaData : GeocoderResponseMetaData
)
