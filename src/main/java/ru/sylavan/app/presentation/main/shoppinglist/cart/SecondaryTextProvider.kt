/*
 * Builds the secondary text line for a local product from its weight text and price-per text,
 * joined with a comma when both exist.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0
import ru.sylavan.app.domain.model.LocalProduct

private class SecondaryTextProvider(
    private val product: LocalProduct
) : Function0<CharSequence?> {
    override fun invoke(): CharSequence? {
        // Only a packageType of exactly "piece" yields null; a null or any other packageType takes
        // this branch.
        if (product.packageType != "piece") {
            if (product.weightText != null && product.pricePer != null) {
                return "${product.weightText}, ${product.pricePer}"
            }
            // If only one value is present, that value is returned; with neither, null. With both,
            // "500 g" and "90/kg" become "500 g, 90/kg".
            return product.weightText ?: product.pricePer
        }
        return null
    }
}
