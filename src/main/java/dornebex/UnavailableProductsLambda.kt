/*
 * Opens the fragment's unavailable products bottom sheet; the list it receives is not read here.
 */
package dornebex

import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

class UnavailableProductsLambda(
    private val fragment: OrderUpdateProductsFragment
) : (List<*>) -> Unit {
    override fun invoke(products: List<*>) {
        fragment.unavailableProductsBottomSheet()
    }
}
