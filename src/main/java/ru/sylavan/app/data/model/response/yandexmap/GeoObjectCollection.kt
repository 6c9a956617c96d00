/*
 * Pairs the list of feature members with response-level metadata, and the JSON must supply both
 * keys.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoObjectCollection(
    @Json(name = "featureMember") val members: List<FeatureMember>,
    @Json(name = "metaDataProperty") val metaDataProperty: ResponseMetaDataProperty
)
