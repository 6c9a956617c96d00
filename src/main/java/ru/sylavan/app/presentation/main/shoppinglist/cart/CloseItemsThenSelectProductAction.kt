/*
 * Turns a product callback into a no-argument action bound to one product; calling it closes the
 * fragment's revealed items and then passes the captured product on.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0
import ru.sylavan.app.domain.model.ShoppingListProduct

private class CloseItemsThenSelectProductAction(
    private val fragment: ShoppingListMainFragmentDS,
    private val callback: (ShoppingListProduct) -> Unit,
    private val product: ShoppingListProduct
) : Function0<Unit> {
    override fun invoke() {
        // Items are closed before the callback, so the callback already sees the collapsed list.
        fragment.closeAllRevealedItems()
        callback(product)
    }
}
