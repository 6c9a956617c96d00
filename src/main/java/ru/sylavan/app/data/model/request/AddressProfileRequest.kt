/*
 * Address payload with a default flag, a name and a nested geo address. It is serialized to JSON
 * and can pass between Android components as a Parcelable.
 */
package ru.sylavan.app.data.model.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AddressProfileRequest(
    @Json(name = "is_default")
    val isDefault: Boolean,
    @Json(name = "name")
    val name: String,
    @Json(name = "geo_address")
    val geoAddress: GeoAddressProfileRequest
) : Parcelable
