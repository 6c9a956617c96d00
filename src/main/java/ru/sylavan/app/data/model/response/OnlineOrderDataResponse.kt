/*
 * Describes one online order as read from JSON, with its dates, current status and status history,
 * costs, addresses and coordinates. Most properties are nullable. statusCode, statusListResponse,
 * buyMethod and omsOrderId are not, so a Moshi adapter built for this class rejects JSON where
 * those keys are missing or null.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.NonReplaceableData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineOrderDataResponse(
    @Json(name = "delivery_cost") val deliveryCost: Int?,
    @Json(name = "operation_type") val operationType: String?,
    @Json(name = "order_date") val orderDate: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "status_text") val statusText: String?,
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "status_list") val statusListResponse: List<OnlineOrderStatusesListResponse>,
    @Json(name = "status_date") val statusDate: String?,
    @Json(name = "changes_time") val changesTime: String?,
    @Json(name = "comment") val comment: String?,
    @Json(name = "buy_method") val buyMethod: String,
    @Json(name = "gm_name") val gmName: String?,
    @Json(name = "gm_address") val gmAddress: String?,
    @Json(name = "address_full") val addressFull: String?,
    @Json(name = "planned_date") val plannedDate: String?,
    @Json(name = "oms_order_id") val omsOrderId: Int,
    @Json(name = "pvz_latitude") val pvzLatitude: String?,
    @Json(name = "pvz_longitude") val pvzLongitude: String?,
    @Json(name = "service_charge_price") val serviceChargePrice: Int?,
    @Json(name = "non_replaceability") val nonReplaceability: NonReplaceableData?
)
