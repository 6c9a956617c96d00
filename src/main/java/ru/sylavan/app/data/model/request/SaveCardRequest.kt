/*
 * Request body carrying one required order id, sent as "order_id".
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveCardRequest(
    @Json(name = "order_id")
    val orderId: String
)
