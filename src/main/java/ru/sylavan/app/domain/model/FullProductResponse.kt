/*
 * Wraps a single Product, read from the JSON key product.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullProductResponse(
    @Json(name = "product")
    val product: Product
)
