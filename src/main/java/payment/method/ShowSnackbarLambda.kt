/*
 * Shows a snackbar built by the given builder on the payment sheet's root view.
 */
package payment.method

import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilderInterface

class ShowSnackbarLambda(private val fragment: PaymentMethodBottomSheetFragment) :
        (SnackbarNotificationBuilderInterface) -> Unit {
    override operator fun invoke(snbi: SnackbarNotificationBuilderInterface) {
        val root = fragment.binding.paymentRoot
        // Bottom padding applies only when the toolbar visibility value is exactly true. A null or
        // false value gives none.
        val paddingBottom = fragment.bottomNavViewModel.isBottomToolbarVisible.value == true
        snbi.create(root, paddingBottom).show()
    }
}
