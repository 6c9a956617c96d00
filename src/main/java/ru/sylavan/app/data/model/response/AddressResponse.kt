/*
 * Describes an address as Moshi maps it from JSON, with keys renamed through @Json. Every property
 * has a default, so an absent key yields "", 0.0 or false. Most strings are nullable, so an
 * explicit null is kept, but fullAddress is not nullable and rejects it.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "country" and "applied" keys and the Double coordinates distinguish this model from the key
 * list handled by AddressJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class AddressResponse(
    @Json(name = "full_addr")
    val fullAddress: String = "",

    @Json(name = "country")
    val country: String? = "",

    @Json(name = "location")
    val location: String? = "",

    @Json(name = "street")
    val street: String? = "",

    @Json(name = "house")
    val house: String? = "",

    @Json(name = "building")
    val building: String? = "",

    @Json(name = "apartment")
    val apartment: String? = "",

    @Json(name = "floor")
    val floor: String? = "",

    @Json(name = "porch")
    val porch: String? = "",

    @Json(name = "intercom")
    val intercom: String? = "",

    @Json(name = "comment")
    val comment: String? = "",

    @Json(name = "geo_lat")
    val latitude: Double = 0.0,

    @Json(name = "geo_long")
    val longitude: Double = 0.0,

    @Json(name = "name")
    val name: String? = "",

    @Json(name = "applied")
    val applied: Boolean? = false,

    @Json(name = "id")
    val id: String? = ""
)
