/*
 * Holds the optional AdministrativeAreaName string of a geocoder response.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdministrativeAreaGeocoder(
    @Json(name = "AdministrativeAreaName") val administrativeAreaName: String?,
)
