/*
 * Carries a cart product after its conditions changed, with the ids of products to reload. The
 * factory merges the server's new quantity and limit into the local product.
 */
package ru.sylavan.app.presentation.model.cart

import ru.sylavan.app.data.model.CartChangedResponse
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution

/**
 * Entity класс для хранения изменённых по условиям товаров в корзине
 */
data class CartItemsChangedEntity(
    val item: LocalProduct,
    val conditionsDiff: List<PurchaseMethodSolution>? = null,
    val productsIdsToReload: Collection<String> = emptyList()
) {
    companion object {
        fun fromCartChangedResponse(
            product: LocalProduct,
            cartChangedResponse: CartChangedResponse,
            productsIdsToReload: Collection<String>
        ): CartItemsChangedEntity {
            // The product is matched by id. If the response has no entry for it, the product's own
            // maxQuantity and quantity are kept.
            val changedProduct = cartChangedResponse.result.find { it.id == product.id }
            // conditionsDiff is left at its default null here.
            return CartItemsChangedEntity(
                item = product.copy(
                    maxQuantity = changedProduct?.quantityMax ?: product.maxQuantity,
                    quantity = changedProduct?.quantity ?: product.quantity.toDouble()
                ),
                productsIdsToReload = productsIdsToReload
            )
        }
    }
}
