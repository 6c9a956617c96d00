/*
 * A product callback that ignores the product it receives.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

internal object NoOpProductAction : (ShoppingListProduct) -> Unit {
    override fun invoke(p: ShoppingListProduct) = Unit
}
