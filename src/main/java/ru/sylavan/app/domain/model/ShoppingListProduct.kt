/*
 * Shopping-list entry that pairs a product with a quantity, a done flag, a status timestamp and
 * its owning list id.
 */
package ru.sylavan.app.domain.model

import java.time.OffsetDateTime

data class ShoppingListProduct(
    val id: String,
    val shortProduct: ShortProduct,
    val quantity: Double = 1.0,
    var isDone: Boolean = false,
    val statusChangedDateTime: OffsetDateTime,
    val listId: String = ""
)
