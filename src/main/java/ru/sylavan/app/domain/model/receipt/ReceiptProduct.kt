/*
 * Describes one receipt line with an id, position, EAN, quantity, unit, price and a nullable name.
 * The discount and badge lists are nullable vars, so they can be absent or replaced later.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptProduct(
    @Json(name = "id") val id: String,
    @Json(name = "position") val positionInReceipt: String,
    @Json(name = "ean") val ean: String,
    @Json(name = "name") val name: String?,
    @Json(name = "quantity") val quantity: Double,
    @Json(name = "uom") val uom: String,
    @Json(name = "price") val price: Double,
    @Json(name = "discounts") var discounts: List<Discount>?,
    @Json(name = "badges") var badges: List<Badge>?,
)
