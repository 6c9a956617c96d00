/*
 * A product-and-flag callback that ignores both arguments and does nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

internal object NoOpProductBoolAction : (ShoppingListProduct, Boolean) -> Unit {
    override fun invoke(p: ShoppingListProduct, v: Boolean) = Unit
}
