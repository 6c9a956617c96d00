/*
 * Forwards quantity changes to the fragment's view model with only the product and the direction;
 * the quantity and variant arguments are dropped.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.ShoppingListProduct

private class QuantityChangedHandler(
    private val fragment: ShoppingListMainFragmentDS
) : OnQuantityChanged {
    override fun invoke(
        shoppingListProduct: ShoppingListProduct,
        isIncrement: Boolean,
        quantity: Double?,
        variant: ChangeQuantityVariant
    ) {
        fragment.viewModel.onQuantityChanged(shoppingListProduct, isIncrement)
    }
}
