/*
 * Holds order totals read from one JSON object: quantity and chips come as strings, costs,
 * discount and benefit as whole numbers, and bonus amounts as decimals.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only costAfterDiscount is non-null, so it is the one key the JSON must carry; every other key
 * may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class OnlineOrderParametersResponse(
    @Json(name = "product_quantity")
    val productQuantity: String?,
    @Json(name = "cost_before_discount")
    val costBeforeDiscount: Int?,
    @Json(name = "total_discount")
    val totalDiscount: Int?,
    @Json(name = "bonuses_redeem")
    val bonusesRedeem: Double?,
    @Json(name = "base_bonuses_redeem")
    val baseBonusesRedeem: Double?,
    @Json(name = "promo_bonuses_redeem")
    val promoBonusesRedeem: Double?,
    @Json(name = "bonuses_receive")
    val bonusesReceive: Double?,
    @Json(name = "cost_after_discount")
    val costAfterDiscount: Int,
    @Json(name = "chips_receive")
    val chipsReceive: String?,
    @Json(name = "chips_give")
    val chipsGive: String?,
    @Json(name = "benefit")
    val benefit: Int?,
)
