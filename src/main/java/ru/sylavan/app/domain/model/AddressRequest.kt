/*
 * Describes an address as a JSON object whose snake_case keys Moshi maps to these properties. The
 * nine text fields may be null, while the coordinates and the full address text are non-null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike the other text fields, building defaults to an empty string rather than null.
 */
@JsonClass(generateAdapter = true)
class AddressRequest(
    @Json(name = "location")
    val location: String? = null,

    @Json(name = "street")
    val street: String? = null,

    @Json(name = "house")
    val house: String? = null,

    @Json(name = "building")
    val building: String? = "",

    @Json(name = "apartment")
    val apartment: String? = null,

    @Json(name = "floor")
    val floor: String? = null,

    @Json(name = "porch")
    val porch: String? = null,

    @Json(name = "intercom")
    val intercom: String? = null,

    @Json(name = "comment")
    val comment: String? = null,

    @Json(name = "geo_lat")
    val latitude: Double = 0.0,

    @Json(name = "geo_long")
    val longitude: Double = 0.0,

    @Json(name = "full_addr")
    val fullAddress: String = ""
)
