/*
 * Picks an action by integer code: 0 tracks the cart screen opening, 1 requests a receipt, and any
 * other code invokes the target itself as a function.
 */
package app.cart.screen

import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment

class CartScreenActionDispatcher(
    private val target: Any,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        // The target's runtime type must match its code, or the cast throws ClassCastException.
        when (type) {
            0 -> (target as CartFragmentDS).manuallyTrackScreenOpen()
            1 -> (target as ReceiptBottomSheetFragment).viewModel.requestReceipt()
            else -> (target as () -> Unit).invoke()
        }
    }
}
