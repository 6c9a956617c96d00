/*
 * ReceiptPayment is one payment entry of a receipt, holding its kind, a name and an amount; all
 * three are required. Type lists the payment kinds. The companion holds lowercase string constants
 * for those kinds, but nothing here converts between the strings and Type.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptPayment(
    @Json(name = "type")
    val type: Type,
    @Json(name = "name")
    val name: String,
    @Json(name = "amount")
    val amount: Double,
) {

    enum class Type {
        CARD,
        CASH,
        GIFT_CERTIFICATE,
        GIFT_CARD,
        COUPON,
        EMPLOYEE_LUNCH,
        UNKNOWN
    }

    companion object {
        const val CARD_STR: String = "card"
        const val CASH_STR: String = "cash"
        const val GIFT_CERTIFICATE_STR: String = "gift_\u0441ertificate"
        const val GIFT_CARD_STR: String = "gift_card"
        const val EMPLOYEE_LUNCH_STR: String = "employee_lunch"
        const val COUPON_STR = "coupon"
        const val UNKNOWN_STR: String = "unknown"
    }
}
