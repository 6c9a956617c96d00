/*
 * Holds one address as JSON supplies it, each wire key such as "full_addr" mapped to a nullable
 * string; an absent key keeps the empty-string default, while an explicit JSON null gives null.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a dedicated adapter class for this type instead of reflecting over its properties.
 */
@JsonClass(generateAdapter = true)
data class ParameterAddressResponse(

    @Json(name = "full_addr")
    val fullAddress: String? = "",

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

    @Json(name = "intercom")
    val intercom: String? = "",

    @Json(name = "comment")
    val comment: String? = "",

    @Json(name = "name")
    val name: String? = "",

    @Json(name = "id")
    val id: String? = "",
)
