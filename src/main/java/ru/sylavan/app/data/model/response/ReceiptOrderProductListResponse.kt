/*
 * Describes one element of the product_list read by the departments adapter. Each snake_case JSON
 * key maps to a camelCase property through @Json. Only id and isAdult are non-null, so parsing
 * needs both keys, while every other field may be absent or null. The nested discount and bonus
 * lists and the price object are decoded by their own adapters.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation

/**
 * With generateAdapter = true, Moshi's code generation builds the adapter for this class, so the
 * keys and nullability declared here decide how parsing behaves.
 */
@JsonClass(generateAdapter = true)
data class ReceiptOrderProductListResponse(
    @Json(name = "id") val id: String,
    @Json(name = "code") val code: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "name_cut") val nameCut: String?,
    @Json(name = "name_uncut") val nameUncut: String?,
    @Json(name = "name_receipt") val nameReceipt: String?,
    @Json(name = "product_quantity") val productQuantity: String?,
    @Json(name = "product_quantity_number") val productQuantityNumber: Double?,
    @Json(name = "payment_amount") val paymentAmount: Int?,
    @Json(name = "payment_amount_discount") val paymentAmountDiscount: Int?,
    @Json(name = "discount_flag") val discountFlag: Boolean?,
    @Json(name = "favorite_flag") val favoriteFlag: Boolean?,
    @Json(name = "index_number") val indexNumber: Int?,
    @Json(name = "discount_data") val discountData: List<DiscountDataResponse>?,
    @Json(name = "bonuses") val bonuses: List<OnlineOrderPromoListResponse>?,
    @Json(name = "vendor_code") val vendorCode: String?,
    @Json(name = "is_adult") val isAdult: Boolean,
    @Json(name = "price_representation") val priceRepresentation: PriceRepresentation?
)
