/*
 * Partially applies a (product, Boolean) callback to one product, giving a Boolean-only callback;
 * ShoppingListProductContent uses it to bind onProductChecked to each row.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function1
import ru.sylavan.app.domain.model.ShoppingListProduct

internal class ProductBoundBooleanCallback(
    private val callback: (ShoppingListProduct, Boolean) -> Unit,
    private val product: ShoppingListProduct
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) = callback(product, checked)
}
