package receiverinfo.ui

import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

/**
 * Index 0 treats target as a MutableState<Boolean> and sets it true; any other index casts target
 * to OrderUpdateProductsFragment, so a mismatched pair throws ClassCastException.
 */
class SetFlagOrTrackAction(
    private val target: Any,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> (target as MutableState<Boolean>).value = true
            else -> (target as OrderUpdateProductsFragment).manuallyTrackScreenOpen()
        }
    }
}
