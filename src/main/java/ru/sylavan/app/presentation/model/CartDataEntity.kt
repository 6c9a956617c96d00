/*
 * Cart state for the presentation layer: product groups, applied promo codes, chips, an optional
 * summary and optional overweight data.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.order.ChipsResponse
import ru.sylavan.app.data.model.response.order.SummaryResponse
import ru.sylavan.app.domain.model.CartGroup

data class CartDataEntity(
    val collection: Collection<CartGroup>,
    val appliedPromocodes: Collection<String> = emptyList(),
    val chips: Collection<ChipsResponse> = emptyList(),
    val summary: SummaryResponse? = null,
    val brataVex: List<BrataVex>,
    val overweight: Float? = null,
    val overweightMessage: String? = null
) {
    /**
     * Derived once when the object is built and not part of equals or copy; for example, 2500f
     * gives 2.5f, and null stays null.
     */
    val overweightInKg = (overweight?.let { it / 1000 })
}
