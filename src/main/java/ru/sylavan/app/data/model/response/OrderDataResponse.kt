/*
 * Holds one order as Moshi decodes it from JSON, mapping each snake_case key to a typed property,
 * with the order's products as a nested list of OrderProductResponse.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * The generated adapter throws when a non-nullable property's key is absent or null, so only the
 * nullable fields may be missing. The LocalDateTime fields need an adapter registered on the Moshi
 * instance, since Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class OrderDataResponse(
    @Json(name = "buy_method_code") val buyMethodCode: String,
    @Json(name = "flag") val flag: Boolean,
    @Json(name = "number") val number: String,
    @Json(name = "status") val status: String,
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "sum") val sum: Double,
    @Json(name = "bonuses_redeem") val bonusesRedeem: Double?,
    @Json(name = "bonuses_receive") val bonusesReceive: Double?,
    @Json(name = "change_date") val changeDate: LocalDateTime?,
    @Json(name = "chips_give") val chipsGive: String?,
    @Json(name = "order_date") val orderDate: String,
    @Json(name = "filter_date") val filterDate: LocalDateTime,
    @Json(name = "address_short") val addressShort: String?,
    @Json(name = "gm_name") val gmName: String,
    @Json(name = "product_list") val productList: List<OrderProductResponse>,
    @Json(name = "position") val position: Int,
    @Json(name = "text") val text: String?
)
