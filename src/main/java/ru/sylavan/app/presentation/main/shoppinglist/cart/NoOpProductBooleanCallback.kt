/*
 * A singleton (product, Boolean) callback that ignores both arguments; ShoppingListProductContent
 * passes it as onCheckedChanged.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function2
import ru.sylavan.app.domain.model.ShoppingListProduct

internal object NoOpProductBooleanCallback :
    Function2<ShoppingListProduct, Boolean, Unit> {
    override fun invoke(product: ShoppingListProduct, checked: Boolean) = Unit
}
