/*
 * Binds one shopping list product to a no-argument action; calling it asks the view model to set
 * that product's common item state to closed, keyed by product id.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0
import ru.sylavan.app.domain.model.ShoppingListProduct

private class CloseItemStateAction(
    private val fragment: ShoppingListMainFragmentDS,
    private val product: ShoppingListProduct
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.setCommonItemsStateClose(product.id)
    }
}
