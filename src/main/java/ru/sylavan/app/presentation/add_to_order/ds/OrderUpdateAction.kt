/*
 * Handles a quantity change for an order in the add-to-order dialog. A disabled order is never
 * updated and only produces a snackbar; any other order goes to the view model with its quantity.
 */
package ru.sylavan.app.presentation.add_to_order.ds

import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.shopping_list.Order
import ru.sylavan.app.util.CrashReporter

class OrderUpdateAction(
    private val dialog: AddToOrderDialogDS
) : ((Order, Int) -> Unit) {
    override fun invoke(order: Order, qty: Int) {
        when {
            order.isDisabled -> {
                when (order.unavailabilityReason) {
                    // A disabled order is expected to carry a reason. When it is missing, the
                    // error is sent to the crash reporter and shown as an error snackbar instead.
                    null -> {
                        val error = AppError.ResolvableError.ResolvableLinkError(
                            msg = "UnavailabilityReason for disabled order is null"
                        )
                        CrashReporter.logException(error)
                        dialog.viewModel.showSnackbar(CommonSideEffect.SnackBar.error(error))
                    }

                    else -> dialog.viewModel.showSnackbar(
                        CommonSideEffect.SnackBar.notification(order.unavailabilityReason)
                    )
                }
            }

            else -> {
                dialog.viewModel.updateOrder(order, qty)
            }
        }
    }
}
