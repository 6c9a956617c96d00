/*
 * Models the order creation reply. order_id, order_number and changeable_to are required non-null
 * values, and banner_tape is optional; changeable_to is decoded into a LocalDateTime.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class CreateOrderResponse(
    @Json(name = "order_id")
    val orderId: String,
    @Json(name = "order_number")
    val orderNumber: String,
    @Json(name = "changeable_to")
    val changeableTo: LocalDateTime,
    @Json(name = "banner_tape")
    val bannerTape: CategoryBannerTapeResponse?
)
