/*
 * Holds one result's metadata: a required Address plus optional details, kind, text and precision,
 * each mapped to the JSON key in its @Json annotation.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocoderMetaData(
    @Json(name = "Address") val address: Address,
    @Json(name = "AddressDetails") val addressDetails: AddressDetailsGeocoder?,
    @Json(name = "kind") var kind: String?,
    @Json(name = "text") var text: String?,
    @Json(name = "precision") var precision: String?
)
