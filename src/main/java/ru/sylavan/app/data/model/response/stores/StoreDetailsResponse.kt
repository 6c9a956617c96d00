/*
 * Describes one store as read from JSON: identity, address, coordinates, status fields, and nested
 * lists of services, tenants and store notifications.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The nullable fields are scheduleStatus, changeStatus and description, which defaults to an empty
 * string; the three lists and the other fields are non-null.
 */
@JsonClass(generateAdapter = true)
data class StoreDetailsResponse(
    @Json(name = "id")
    val id: Int,

    @Json(name = "name")
    val name: String,

    @Json(name = "address")
    val address: String,

    @Json(name = "description")
    val description: String? = "",

    @Json(name = "latitude")
    val latitude: Double,

    @Json(name = "longitude")
    val longitude: Double,

    @Json(name = "schedule_status")
    val scheduleStatus: String?,

    @Json(name = "change_status")
    val changeStatus: String?,

    @Json(name = "status_type")
    val statusType: Int,

    @Json(name = "services")
    val services: List<ServiceResponse>,

    @Json(name = "tenants")
    val tenants: List<TenantResponse>,

    @Json(name = "store_notifications")
    val storeNotifications: List<StoreNotificationsResponse>
)
