/*
 * Carries a product id, a quantity and a bought flag, none with defaults.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductUpdate(
    val productId: String,
    val quantity: Double,
    val isBought: Boolean
)
