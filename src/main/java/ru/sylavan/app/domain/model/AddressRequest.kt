package ru.sylavan.app.domain.model

import com.squareup.moshi.Json as q_2
import com.squareup.moshi.JsonClass as s_2

/**
 * Missing string fields become null, except building, which defaults to an empty string; missing
 * coordinates default to 0.0.
 */
@s_2(generateAdapter = true)
class AddressRequest(
    @q_2(name = "location")
    val location: String? = null,

    @q_2(name = "street")
    val street: String? = null,

    @q_2(name = "house")
    val house: String? = null,

    @q_2(name = "building")
    val building: String? = "",

    @q_2(name = "apartment")
    val apartment: String? = null,

    @q_2(name = "floor")
    val floor: String? = null,

    @q_2(name = "porch")
    val porch: String? = null,

    @q_2(name = "intercom")
    val intercom: String? = null,

    @q_2(name = "comment")
    val comment: String? = null,

    @q_2(name = "geo_lat")
    val latitude: Double = 0.0,

    @q_2(name = "geo_long")
    val longitude: Double = 0.0,

    @q_2(name = "full_addr")
    val fullAddress: String = ""
)
