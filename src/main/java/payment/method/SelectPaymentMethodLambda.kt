package payment.method

import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment

class SelectPaymentMethodLambda(private val fragment: PaymentMethodBottomSheetFragment) :
        Function2<PaymentMethod, Int, Unit> {
    override fun invoke(method: PaymentMethod, index: Int) {
        // Clears the old flag first; reselecting the same method keeps it true.
        fragment.viewModel.selectedPaymentMethod?.applied = false
        method.run { applied = true }
        fragment.viewModel.selectedPaymentMethod = method
        fragment.dismiss()
    }
}
