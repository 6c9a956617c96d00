/*
 * Describes one store as parsed from JSON: identifiers, address, coordinates kept as text, and
 * status fields, all nullable.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only scheduleStatus has a default, the empty string, which applies when the key is absent rather
 * than null.
 */
@JsonClass(generateAdapter = true)
data class StoreResponseNew(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "latitude")
    val latitude: String?,
    @Json(name = "longitude")
    val longitude: String?,
    @Json(name = "schedule_status")
    val scheduleStatus: String? = "",
    @Json(name = "change_status")
    val changeStatus: String?,
    @Json(name = "status_type")
    val statusType: Int?,
)
