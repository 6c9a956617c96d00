package ru.sylavan.app.data.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field is a required non-null string except isDefault, so partial addresses fail JSON
 * parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "id") val id: String,
    @Json(name = "full_addr") val fullAddress: String,
    @Json(name = "location") val location: String,
    @Json(name = "name") val name: String,
    @Json(name = "geo_lat") val latitude: String,
    @Json(name = "geo_long") val longitude: String,
    @Json(name = "street") val street: String,
    @Json(name = "house") val house: String,
    @Json(name = "building") val building: String,
    @Json(name = "apartment") val apartment: String,
    @Json(name = "floor") val floor: String,
    @Json(name = "porch") val porch: String,
    @Json(name = "intercom") val intercom: String,
    @Json(name = "comment") val comment: String,
    @Json(name = "default") val isDefault: Boolean
) : Parcelable {
    // "-" marks an empty value on the server side
    fun toDomainModel(): ru.sylavan.app.domain.model.context.Address {
        return ru.sylavan.app.domain.model.context.Address(
            fullAddress = fullAddress,
            location = location.takeUnless { it == "-" }.orEmpty(),
            street = street.takeUnless { it == "-" }.orEmpty(),
            house = house.takeUnless { it == "-" }.orEmpty(),
            building = building.takeUnless { it == "-" }.orEmpty(),
            apartment = apartment.takeUnless { it == "-" }.orEmpty(),
            floor = floor.takeUnless { it == "-" }.orEmpty(),
            porch = porch.takeUnless { it == "-" }.orEmpty(),
            intercom = intercom.takeUnless { it == "-" }.orEmpty(),
            comment = comment.takeUnless { it == "-" }.orEmpty(),
            latitude = latitude.toDouble(),
            longitude = longitude.toDouble(),
            name = name.takeUnless { it == "-" }.orEmpty(),
            id = id,
        )
    }
}
