/*
 * Quantity-change callback that ignores all four arguments, so a call to it changes nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.ShoppingListProduct

internal object NoOpQuantityChange : (ShoppingListProduct, Boolean, Double, ChangeQuantityVariant) -> Unit {
    override fun invoke(p: ShoppingListProduct, q: Boolean, s: Double, v: ChangeQuantityVariant) = Unit
}
