/*
 * Continue handler: passes the dialog's cart products to the view model's update attempt, then
 * logs the continue event; it does not dismiss the dialog itself.
 */
package ru.sylavan.app.presentation.add_to_order.ds

class ContinueOrderAction(
    private val dialog: AddToOrderDialogDS
) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.tryToUpdateProducts(dialog.cartProducts)
        dialog.viewModel.trackAddToOrderDialogEvent("order_already_start_continue")
    }
}
