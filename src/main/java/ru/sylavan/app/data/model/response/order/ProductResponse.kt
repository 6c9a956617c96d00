package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.domain.model.order.Product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Quantity is a Double, so fractional amounts parse; a missing or null field of any kind fails the
 * whole product.
 */
@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "product_id") val productId: String,
    @Json(name = "quantity") val quantity: Double,
    @Json(name = "inscriptions") val inscriptions: List<String>,
)

/**
 * The inscriptions list is passed through as is, not copied.
 */
fun ProductResponse.toDomainModel(): Product = Product(
    productId = productId,
    quantity = quantity,
    inscriptions = inscriptions,
)
