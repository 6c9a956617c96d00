/*
 * Holds one ordered product's id, its Double quantity and its inscription strings.
 */
package ru.sylavan.app.domain.model.order

data class Product(
    val productId: String,
    val quantity: Double,
    val inscriptions: List<String>,
)
