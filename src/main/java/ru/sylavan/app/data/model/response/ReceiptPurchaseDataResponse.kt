/*
 * Holds receipt purchase details decoded by their snake_case JSON keys. Every property is
 * nullable, so a missing key leaves its property null instead of failing the parse.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptPurchaseDataResponse(
    @Json(name = "gm_name")
    val gmName: String?,
    @Json(name = "gm_address")
    val gmAddress: String?,
    @Json(name = "purchase_date")
    val purchaseDate: String?,
    @Json(name = "refund_flag")
    val refundFlag: Boolean?,
    @Json(name = "receipt_number")
    val receiptNumber: String?,
    @Json(name = "receipt_date")
    val receiptDate: String?,
    @Json(name = "operation_type")
    val operationType: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "receipt_method")
    val receiptMethod: String?,
    @Json(name = "card_number")
    val cardNumber: String?
)
