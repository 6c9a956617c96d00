/*
 * Wraps a single ShortProduct read from the JSON key product.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortProductResponse(
    @Json(name = "product")
    val shortProduct: ShortProduct
)
