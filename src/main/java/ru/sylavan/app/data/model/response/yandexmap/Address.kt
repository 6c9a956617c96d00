/*
 * Holds one geocoded address read from JSON. The components and formatted text are required, while
 * country code and postal code may be null.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "Components") val components: List<Component>,
    @Json(name = "country_code") val countryCode: String?,
    @Json(name = "formatted") val formatted: String,
    @Json(name = "postal_code") val postalCode: String?,
)
