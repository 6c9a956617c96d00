/*
 * Builds an optional subtitle from a local product's weight and per-unit price.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.LocalProduct

private class ProductSubtitleProvider(
    private val product: LocalProduct
) : () -> String? {
    override fun invoke(): String? {
        // Piece products get no subtitle; otherwise weight "1 kg" and pricePer "100/kg" give "1
        // kg, 100/kg", either value alone when the other is null, and null when both are.
        if (product.packageType == "piece") return null
        return product.weightText
            ?.let { weight ->
                product.pricePer?.let { weight + ", " + it }
                    ?: weight
            }
            ?: product.pricePer
    }
}
