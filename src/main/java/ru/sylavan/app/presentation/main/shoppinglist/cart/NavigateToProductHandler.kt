/*
 * Navigates from the shopping list to a product screen through the fragment's
 * shoppingListNavigator, passing requireFragment() as the origin, the product's id and short name,
 * and the fragment's screenId as the current screen view id.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

private class NavigateToProductHandler(
    private val fragment: ShoppingListMainFragmentDS
) : (ShoppingListProduct) -> Unit {
    override fun invoke(product: ShoppingListProduct) {
        fragment.shoppingListNavigator.navigateFromShoppingListToProduct(
            fromFragment = fragment.requireFragment(),
            productId = product.id,
            productName = product.shortProduct.name,
            currentScreenViewId = fragment.screenId
        )
    }
}
