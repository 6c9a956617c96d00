// Stand-in for the SberPay SDK (spay.sdk, proprietary, served by no registry): a payment service that
// is never ready and never takes a payment (unpaid), unless a test sets SPaySdkApp.testReady /
// SPaySdkApp.testPaymentResult.
package spay.sdk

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

    /** Answers the request at once: unpaid, unless a test set another result. */
    fun launch(method: SPayMethod, request: SPaymentRequest) {
        request.callback(SPaySdkApp.testPaymentResult ?: PaymentResult.Error(MerchantError(NOT_AVAILABLE)))
    }

    suspend fun launch(error: MerchantError?): Any? = Unit

    companion object {
        const val NOT_AVAILABLE = "SberPay is not available"

        @JvmStatic
        suspend fun startLaunch(launcher: PaymentLauncher, method: Any?, request: Any?, error: Any?): Any? = Unit
    }
}
