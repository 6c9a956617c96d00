/*
 * Holds the payment totals of a receipt as strings mapped from snake_case JSON keys; only
 * cost_before_discount and cost_after_discount must be present and non-null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptPaymentParametersResponse(
@Json(name = "product_quantity") val productQuantity: String?,
@Json(name = "cost_before_discount") val costBeforeDiscount: String,
@Json(name = "total_discount") val totalDiscount: String?,
@Json(name = "bonuses_redeem") val bonusesRedeem: String?,
@Json(name = "bonuses_receive") val bonusesReceive: String?,
@Json(name = "cost_after_discount") val costAfterDiscount: String
)
