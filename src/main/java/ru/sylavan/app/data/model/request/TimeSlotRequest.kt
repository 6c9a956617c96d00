/*
 * Time slot request that pairs a nullable slot id with a required delivery date string.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotRequest(
    @Json(name = "id") val id: Int?,
    @Json(name = "delivery_date") val deliveryDate: String,
)
