/*
 * Picks an action by variant: 0 reports whether the fragment's cart value is null, 1 sets a
 * boolean state to true, and any other value runs a stored function.
 */
package dornebex

import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

class CartActionLambda(
    private val target: Any,
    private val variant: Int
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (variant) {
        0 -> (target as OrderUpdateProductsFragment).updateOrderViewModel.cartLiveData.value == null
        1 -> {
            (target as MutableState<Boolean>).value = true
            Unit
        }
        else -> {
            (target as () -> Unit).invoke()
            Unit
        }
    }
}
