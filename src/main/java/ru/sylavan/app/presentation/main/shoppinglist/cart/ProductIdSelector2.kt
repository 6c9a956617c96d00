/*
 * Lazy-list key selector that ignores the index and uses the product's id, so items keep their
 * identity when the list is reordered.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

internal object ProductIdSelector2 : (Int, ShoppingListProduct) -> Any {
    override fun invoke(index: Int, product: ShoppingListProduct): Any {
        return product.id
    }
}
