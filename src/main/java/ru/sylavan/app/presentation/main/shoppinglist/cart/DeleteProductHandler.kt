/*
 * Deletes a product through the view model and then tracks the deletion with the fragment's screen
 * id, in that order, using the same product instance for both calls.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function1
import ru.sylavan.app.domain.model.ShoppingListProduct

private class DeleteProductHandler(
    private val fragment: ShoppingListMainFragmentDS
) : Function1<ShoppingListProduct, Unit> {
    override fun invoke(product: ShoppingListProduct) {
        fragment.viewModel.onDeleteProduct(product)
        fragment.viewModel.trackOnDeleteItem(product, fragment.screenId)
    }
}
