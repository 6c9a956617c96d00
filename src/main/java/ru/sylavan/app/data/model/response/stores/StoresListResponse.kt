/*
 * Describes one store as received in JSON, with five required fields and three optional status
 * fields.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "" defaults of the two status strings apply only when a key is absent; an explicit JSON null
 * stays null, as the adapter below shows.
 */
@JsonClass(generateAdapter = true)
data class StoresListResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "address") val fullAddress: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "schedule_status") val scheduleStatus: String? = "",
    @Json(name = "change_status") val changeStatus: String? = "",
    @Json(name = "status_type") val statusType: Int? = null
)
