/*
 * Private product-and-flag callback that discards both arguments, same shape as
 * NoOpProductBoolAction.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

private object NoOpProductFlagAction : (ShoppingListProduct, Boolean) -> Unit {
    override fun invoke(p: ShoppingListProduct, v: Boolean) = Unit
}
