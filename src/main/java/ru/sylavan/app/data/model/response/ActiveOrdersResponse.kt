/*
 * Holds the list of orders parsed from an active-orders JSON body.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ActiveOrdersResponse(
    @Json(name = "orders")
    val orders: List<OrderResponse>
)
