package ru.sylavan.app.data.model.request

import uf.Json
import uf.JsonClass

/**
 * The JSON key is "order_id" while the Kotlin property is orderId; the adapter relies on this
 * mapping.
 */
@JsonClass(generateAdapter = true)
data class SaveCardRequest(
    @Json(name = "order_id")
    val orderId: String
)
