package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingListProduct

// Binds a product to a (product, flag) callback.
internal class ProductFlagAction(
    private val onToggle: (ShoppingListProduct, Boolean) -> Unit,
    private val product: ShoppingListProduct,
) : (Boolean) -> Unit {
    /**
     * The product is fixed at construction; only the flag varies per call.
     */
    override fun invoke(enabled: Boolean) {
        onToggle(product, enabled)
    }
}
