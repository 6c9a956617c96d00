/*
 * Handles the SberPay result for one order. On success it asks the order view model to save the
 * card for that order id. On error it reports an exception whose message includes the result to
 * CrashReporter.
 */
package payment.method

import ru.sylavan.app.payments.SberPaymentApi
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment
import ru.sylavan.app.util.CrashReporter
import spay.sdk.api.PaymentResult

class SberPaymentResultHandler(
        private val fragment: PaymentMethodBottomSheetFragment,
        private val paymentData: SberPaymentApi.SberPaymentData
) : (PaymentResult) -> Unit {
    override fun invoke(result: PaymentResult) {
        when (result) {
            is PaymentResult.Success -> {
                fragment.orderViewModel.saveCard(paymentData.orderId)
            }
            is PaymentResult.Error -> {
                CrashReporter.logException(Exception(
                        "SberPaymentsApi  payWithBankInvoiceId error $result"))
            }
        }
    }
}
