/*
 * Data holder for a country entry whose only field, the administrative area, may be absent or
 * null.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryGeocoder(
    @Json(name = "AdministrativeArea") val administrativeArea: AdministrativeAreaGeocoder?
)
