/*
 * Carries one cart product after a change, plus optional condition diffs, products and cart
 * conditions; the factory fills in only the product.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.data.model.CartChangedResponse
import ru.sylavan.app.data.model.CartConditionEntity
import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution

data class CartItemsChangedEntity(
    val item: LocalProduct,
    val conditionsDiff: List<PurchaseMethodSolution>? = null,
    val products: Collection<ProductEntity> = emptyList(),
    val cartConditionEntity: Collection<CartConditionEntity> = emptyList()
) {
    companion object {
        /**
         * Copies the product and replaces only its quantity and maxQuantity with the server's
         * values; conditionsDiff, products and cartConditionEntity keep their defaults.
         */
        fun fromCartChangedResponse(
            product: LocalProduct,
            cartChangedResponse: CartChangedResponse
        ): CartItemsChangedEntity {

            // Takes the first result whose id matches. If none matches, or a field is null, the
            // copy keeps the product's own value.
            val productChanged = cartChangedResponse.result.find { it.id == product.id }

            return CartItemsChangedEntity(
                item = product.copy(
                    quantity = productChanged?.quantity ?: product.quantity,
                    maxQuantity = productChanged?.quantityMax ?: product.maxQuantity
                )
            )
        }
    }
}
