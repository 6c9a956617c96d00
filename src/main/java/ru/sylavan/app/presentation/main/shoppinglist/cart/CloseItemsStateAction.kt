/*
 * Deferred action that, when invoked, asks the fragment's view model to set the common items state
 * to closed for the captured product's id.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

private class CloseItemsStateAction(
    private val fragment: ShoppingListMainFragmentDS,
    private val product: ShoppingListProduct
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setCommonItemsStateClose(product.id)
    }
}
