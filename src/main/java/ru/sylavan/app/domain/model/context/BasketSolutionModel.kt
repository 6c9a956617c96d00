/*
 * A plain holder for a basket quantity, its optional text, a Long cost and optional products.
 */
package ru.sylavan.app.domain.model.context

import ru.sylavan.app.domain.model.LocalProduct

class BasketSolutionModel(
    val quantity: Int,
    val quantityText: String? = "",
    val tariffingBasketCost: Long,
    val products: List<LocalProduct>? = null,
)
