/*
 * Cart item change: id travels as "product_id", quantity is a Double, and inscriptions defaults to
 * an empty list.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartChangedItemRequest(
    @Json(name = "product_id")
    val id: String,
    @Json(name = "quantity")
    val quantity: Double,
    @Json(name = "inscriptions")
    val inscriptions: List<String> = listOf()
)
