/*
 * Callback that starts a SberPay payment for the received payment data from the fragment's
 * activity and hands the later outcome to a SberPaymentResultHandler bound to the same fragment
 * and data.
 */
package payment.method

import ru.sylavan.app.payments.SberPaymentApi
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.util.Obfuscator

class PayWithSberLambda(private val fragment: PaymentMethodBottomSheetFragment) :
        (SberPaymentApi.SberPaymentData) -> Unit {
    override fun invoke(sberData: SberPaymentApi.SberPaymentData) {
        try {
            SberPaymentApi.payWithBankInvoiceId(
                    activity = fragment.requireActivity(),
                    sberData = sberData,
                    apiKey = Obfuscator.revealExternalVar(sberData.apiKey),
                    result = SberPaymentResultHandler(fragment, sberData)
            )
        } catch (e: Exception) {
            // Any exception thrown while starting the payment is shown as the common error
            // snackbar instead of propagating.
            fragment.viewModel.showSnackBar(SnackBarMessageOptions.COMMON_ERROR)
        }
    }
}
