/*
 * Confirm handler: runs the fragment's onClear callback first, then dismisses the sheet, allowing
 * state loss.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.clear_cart.ds

internal class ClearConfirmAction(
    private val ds: ClearCartBottomSheetDS
) : () -> Unit {
    override fun invoke() {
        with(ds) {
            onClear()
            dismissAllowingStateLoss()
        }
    }
}
