/*
 * Handles a delete from the product list. It applies the action to the product in the view model's
 * local state and then sends a delete analytics event.
 */
package ru.sylavan.app.presentation.order.order_change_products

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.shopping_list.CartItemAction

/**
 * Handles product deletion: updates local state and tracks analytics.
 */
class ProductDeleteHandler(
    private val fragment: OrderUpdateProductsFragment
) : Function5<LocalProduct, CartItemAction, Boolean, Double?, ChangeQuantityVariant, Unit> {
    override fun invoke(
        product: LocalProduct,
        action: CartItemAction,
        isCart: Boolean,
        quantity: Double?,
        variant: ChangeQuantityVariant
    ) {
        fragment.updateOrderViewModel.updateProductLocal(product, action)
        // The event carries the product id, its nameOptionalAndRequired or an empty string when
        // that is null, and this screen's id.
        fragment.updateOrderViewModel.trackProductDelete(
            productId = product.id,
            productName = product.nameOptionalAndRequired.orEmpty(),
            screenId = fragment.screenId
        )
    }
}
