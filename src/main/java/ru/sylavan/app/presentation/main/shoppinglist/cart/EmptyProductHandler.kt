/*
 * Product callback that does nothing, for places that need a (ShoppingListProduct) -> Unit with no
 * reaction.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

private object EmptyProductHandler : (ShoppingListProduct) -> Unit {
    override fun invoke(product: ShoppingListProduct) {
        // No-op
    }
}
