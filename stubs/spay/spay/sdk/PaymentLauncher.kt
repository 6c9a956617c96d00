// Stand-in for the SberPay SDK (spay.sdk, proprietary, served by no registry): a payment service that
// is never ready and never takes a payment (unpaid), unless a test sets SPaySdkApp.testReady /
// SPaySdkApp.testPaymentResult.
package spay.sdk

import android.app.AlertDialog
import android.content.Context
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest

class PaymentLauncher internal constructor() {

    /** Receives the SDK's metric events; there is none here. */
    interface MetricFacade {
        fun sendEvent(event: Any)
    }

    val metricFacade: MetricFacade? = null

    fun checkReady(context: Context): SdkReadyCheckResult =
        if (SPaySdkApp.testReady) SdkReadyCheckResult.Ready else SdkReadyCheckResult.NotReady(NOT_AVAILABLE)

    /** Answers the request at once: unpaid, unless a test set another result; an unpaid one on the SDK's result screen if asked for. */
    fun launch(method: SPayMethod, request: SPaymentRequest, resultScreen: Boolean) {
        val result = SPaySdkApp.testPaymentResult ?: PaymentResult.Error(MerchantError(NOT_AVAILABLE))
        if (resultScreen && result is PaymentResult.Error) {
            AlertDialog.Builder(request.activity).setTitle(NOT_PAID).setMessage(result.merchantError?.description)
                .setPositiveButton(android.R.string.ok, null).show()
        }
        request.callback(result)
    }

    suspend fun launch(error: MerchantError?): Any? = Unit

    companion object {
        const val NOT_AVAILABLE = "SberPay is not available"
        const val NOT_PAID = "Оплата не прошла"

        @JvmStatic
        suspend fun startLaunch(launcher: PaymentLauncher, method: Any?, request: Any?, error: Any?): Any? = Unit
    }
}
