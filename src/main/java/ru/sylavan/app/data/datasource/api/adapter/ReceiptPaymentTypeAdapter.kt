/*
 * Converts receipt payment type strings to ReceiptPayment.Type and back for Moshi, and reads any
 * unlisted string as UNKNOWN.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ru.sylavan.app.domain.model.receipt.ReceiptPayment

class ReceiptPaymentTypeAdapter {
    @FromJson
    fun fromJson(value: String): ReceiptPayment.Type {
        // An unlisted string such as "bank_transfer" becomes UNKNOWN and is written back as
        // "unknown".
        return when (value) {
            "card" -> ReceiptPayment.Type.CARD
            "cash" -> ReceiptPayment.Type.CASH
            "gift_\u0441ertificate" -> ReceiptPayment.Type.GIFT_CERTIFICATE
            "gift_card" -> ReceiptPayment.Type.GIFT_CARD
            "coupon" -> ReceiptPayment.Type.COUPON
            "employee_lunch" -> ReceiptPayment.Type.EMPLOYEE_LUNCH
            "unknown" -> ReceiptPayment.Type.UNKNOWN
            else -> ReceiptPayment.Type.UNKNOWN
        }
    }

    @ToJson
    fun toJson(value: ReceiptPayment.Type): String {
        // This when has no else, so each enum entry must be listed here.
        return when (value) {
            ReceiptPayment.Type.CARD -> "card"
            ReceiptPayment.Type.CASH -> "cash"
            ReceiptPayment.Type.GIFT_CERTIFICATE -> "gift_\u0441ertificate"
            ReceiptPayment.Type.GIFT_CARD -> "gift_card"
            ReceiptPayment.Type.COUPON -> "coupon"
            ReceiptPayment.Type.EMPLOYEE_LUNCH -> "employee_lunch"
            ReceiptPayment.Type.UNKNOWN -> "unknown"
        }
    }
}
