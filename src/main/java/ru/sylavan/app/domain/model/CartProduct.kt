/*
 * Holds one cart entry's product data. A new entry starts with quantity 1.0, both timestamps at 0
 * and isDone false, and isDone is the only field that can be reassigned afterwards.
 */
package ru.sylavan.app.domain.model

data class CartProduct(
    val id: String,
    val basketStep: Double?,
    val orderPrice: Double?,
    val availabilityText: String?,
    val availability: Boolean,
    val perUnitText: String?,
    val imagePreview: String?,
    val name: String?,
    val department: String?,
    val maxQuantity: Double?,
    val quantity: Double = 1.0,
    var isDone: Boolean = false,
    val addToListTimestamp: Long = 0,
    val doneTimestamp: Long = 0,
    val nameRequired: String?,
    val orderMinVolume: Double,
    val promotionDescription: String?,
)
