/*
 * Wraps the optional Country object of a geocoder address-details response.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDetailsGeocoder(
    @Json(name = "Country") val country: CountryGeocoder?,
)
