// Stand-in for the SberPay SDK (spay.sdk, proprietary, served by no registry): a payment service that
// is never ready and never takes a payment (unpaid), unless a test sets SPaySdkApp.testReady /
// SPaySdkApp.testPaymentResult.
package spay.sdk

import android.app.Application
import android.content.Context
import spay.sdk.api.InitializationResult
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest

class SPaySdkApp private constructor() {

    private val launcher = PaymentLauncher()

    /** The merchant options kept by the SDK; none here. */
    val sPaySdkMerchantOptionsRepository: Any? = null

    /** The SDK's dependency graph; none here. */
    val sdkComponent: Any? = null

    /** Whether the app asked at initialisation for the SDK's own result screen. */
    private var resultScreen = false

    fun initialize(application: Application, config: SPaySdkInitConfig) {
        resultScreen = config.isResultScreenNeeded
        config.initializationResult(InitializationResult.Success)
    }

    fun isReadyForSPaySdk(context: Context, callback: (SdkReadyCheckResult) -> Unit) {
        callback(launcher.checkReady(context))
    }

    fun pay(spayMethod: SPayMethod, sPaymentRequest: SPaymentRequest) {
        launcher.launch(spayMethod, sPaymentRequest, resultScreen)
    }

    fun cacheConfigToPreferences(config: SPaySdkInitConfig) {
    }

    /** Runs the SDK with the given tracking callback; there is nothing to run. */
    fun a(trackingParameters: (Any?) -> Unit): Any? = null

    companion object {
        private val instance = SPaySdkApp()

        /** Set only by tests: makes the SDK report itself ready. */
        @JvmStatic
        var testReady: Boolean = false

        /** Set only by tests: the answer every payment gets instead of the unpaid error. */
        @JvmStatic
        var testPaymentResult: PaymentResult? = null

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
