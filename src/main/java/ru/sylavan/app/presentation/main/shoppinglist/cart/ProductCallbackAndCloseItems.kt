/*
 * Runs a product callback with its bound product and only then closes the fragment's revealed
 * items, the reverse of CloseItemsThenSelectProductAction's order.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0
import ru.sylavan.app.domain.model.ShoppingListProduct

internal class ProductCallbackAndCloseItems(
    private val callback: (ShoppingListProduct) -> Unit,
    private val product: ShoppingListProduct,
    private val fragment: ShoppingListMainFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        callback(product)
        fragment.closeAllRevealedItems()
    }
}
