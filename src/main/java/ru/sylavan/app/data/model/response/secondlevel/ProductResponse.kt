package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps a single ProductEntity under the JSON key product, which the adapter requires.
 */
@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "product")
    val product: ProductEntity
)
