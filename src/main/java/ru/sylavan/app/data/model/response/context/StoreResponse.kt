/*
 * Describes a store read from JSON. Name, address, distance, applied, id and location are
 * required; schedule and informer default to empty strings, isOpen defaults to false, and
 * isFavourite defaults to the value of applied.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.StoreCoordinates

@JsonClass(generateAdapter = true)
data class StoreResponse(
    @Json(name = "name") val name: String,
    @Json(name = "full_addr") val fullAddress: String,
    @Json(name = "distance") val distance: String,
    @Json(name = "schedule") val schedule: String? = "",
    @Json(name = "is_open") val isOpen: Boolean? = false,
    @Json(name = "applied") val applied: Boolean,
    @Json(name = "id") val id: Int,
    @Json(name = "informer") val informer: String? = "",
    @Json(name = "location") val location: StoreCoordinates,
    val isFavourite: Boolean = applied
)
