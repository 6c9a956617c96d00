/*
 * Cancel handler for the add-to-order dialog: logs the cancel analytics event before dismissing
 * the dialog.
 */
package ru.sylavan.app.presentation.add_to_order.ds

class CancelOrderAction(
    private val dialog: AddToOrderDialogDS
) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.trackAddToOrderDialogEvent("order_already_start_cancel")
        dialog.dismiss()
    }
}
