/*
 * Passes the payment result to the request's own callback first. It then sends a MACPay metric
 * event, but only if the SDK has a metric facade.
 */
package app.payment

import spay.sdk.PaymentLauncher
import spay.sdk.api.PaymentResult
import spay.sdk.api.model.SPaymentRequest

class PaymentResultCallback(
    private val request: SPaymentRequest,
    private val sdk: PaymentLauncher,
) : (PaymentResult) -> Unit {
    override fun invoke(paymentResult: PaymentResult) {
        request.callback.invoke(paymentResult)

        sdk.metricFacade?.sendEvent(MetricEvent(MetricName.MACPay, view = MetricView.MAC))
    }
}
