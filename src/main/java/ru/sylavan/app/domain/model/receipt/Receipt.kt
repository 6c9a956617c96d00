/*
 * Receipt is the data model for one receipt, keyed in JSON by the @Json names. Only id, namedType,
 * timestamp and products are non-null. The list of products can still be empty. ReceiptJsonAdapter
 * reads and writes this shape.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDateTime

import ru.sylavan.app.domain.model.OperationType

/**
 * The property namedType uses the JSON key operation_type, and refusedSlipPrintout keeps a
 * camelCase key unlike the others. Renaming a Kotlin property here leaves its key unchanged.
 */
@JsonClass(generateAdapter = true)
data class Receipt(
    @Json(name = "id")
    val id: String,
    @Json(name = "operation_type")
    val namedType: OperationType,
    @Json(name = "receipt_number")
    val receiptNumber: String?,
    @Json(name = "timestamp")
    val timestamp: LocalDateTime,
    @Json(name = "store")
    val store: ReceiptStore?,
    @Json(name = "sum")
    val sum: Double?,
    @Json(name = "total_discount")
    val totalDiscount: Double?,
    @Json(name = "loyalty_discount")
    val loyaltyDiscount: Double?,
    @Json(name = "bonuses_accrual")
    val bonusesAccrual: Double?,
    @Json(name = "bonuses_consume")
    val bonusesConsume: Double?,
    @Json(name = "card_number")
    val cardNumber: String?,
    @Json(name = "qr_code")
    val qrCode: String?,
    @Json(name = "payments")
    val payments: List<ReceiptPayment>?,
    @Json(name = "products")
    val products: List<ReceiptProduct>,
    @Json(name = "refusedSlipPrintout")
    val refusedSlipPrintout: Boolean?,
)
