/*
 * Gives product.id as the lazy-list key and ignores the index, so a row's identity follows its
 * product and not its position.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

internal object ProductIdSelector : (Int, ShoppingListProduct) -> Any {
    override fun invoke(index: Int, product: ShoppingListProduct): Any = product.id
}
