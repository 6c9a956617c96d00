/*
 * Describes an order entry read through Moshi: id and is_disable are required, and every other
 * field is nullable and so accepts a JSON null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "delivery_method") val deliveryMethod: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "additional_description") val additionalDescription: String?,
    @Json(name = "is_disable") val isDisabled: Boolean,
    @Json(name = "unavailability_reason") val unavailabilityReason: String?
)
