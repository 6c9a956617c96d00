/*
 * Keep-cart handler: reports the order_not_clear_cart event if a callback is set, then dismisses
 * the sheet.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.clear_cart.ds

internal class NotClearCartAction(
    private val ds: ClearCartBottomSheetDS
) : () -> Unit {
    override fun invoke() {
        with(ds) {
            clearCartDialogEvent?.invoke("order_not_clear_cart")
            dismissAllowingStateLoss()
        }
    }
}
