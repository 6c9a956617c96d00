package receiverinfo.ui

import androidx.compose.runtime.MutableState
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

/**
 * Kind 0 treats target as a MutableState<Boolean> and sets it true; any other kind casts target
 * to OrderUpdateProductsFragment, so a mismatched pair throws ClassCastException.
 */
class SetFlagOrTrackAction(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as MutableState<Boolean>).value = true
            else -> (target as OrderUpdateProductsFragment).manuallyTrackScreenOpen()
        }
    }
}
