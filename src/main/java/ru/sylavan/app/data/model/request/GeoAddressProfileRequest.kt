/*
 * Holds an address with its coordinates as strings for sending as JSON, with all twelve fields
 * required and non-null. Parcelize lets it travel in an Android Bundle or Intent; geoLon maps to
 * geo_long and fullAddress to full_addr.
 */
package ru.sylavan.app.data.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class GeoAddressProfileRequest(
    @Json(name = "geo_lat") val geoLat: String,
    @Json(name = "geo_long") val geoLon: String,
    @Json(name = "location") val location: String,
    @Json(name = "street") val street: String,
    @Json(name = "house") val house: String,
    @Json(name = "building") val building: String,
    @Json(name = "apartment") val apartment: String,
    @Json(name = "floor") val floor: String,
    @Json(name = "porch") val porch: String,
    @Json(name = "comment") val comment: String,
    @Json(name = "intercom") val intercom: String,
    @Json(name = "full_addr") val fullAddress: String
) : Parcelable
