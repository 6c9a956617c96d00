/*
 * Runs when a shopping list is picked: copies the product named in navArgs to that list, or
 * otherwise makes the list the default.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import ru.sylavan.app.domain.model.ShoppingList

internal class CopyOrSetDefaultListAction(
    private val fragment: ShoppingListsFragmentDS,
) : (ShoppingList) -> Unit {
    override fun invoke(list: ShoppingList) = with(fragment) {
        val productId = navArgs.productId
        // A non-null productId means the screen was opened to copy a product.
        if (productId != null) {
            viewModel.copyProductToAnotherList(list, productId)
        } else {
            viewModel.setDefaultList(list)
        }
    }
}
