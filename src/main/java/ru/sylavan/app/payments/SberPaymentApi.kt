/*
 * Wraps the SPay SDK singleton, reached through SPaySdkApp.getInstance() in every call, so it
 * holds no state of its own. initialize configures that singleton with the Application, the stage
 * and whether the SDK shows its own result screen. isSBOLReady turns the SDK's readiness callback
 * into a suspending Boolean. payWithBankInvoiceId builds a payment request from the Activity and
 * order data and passes each PaymentResult from the SDK straight to the caller's lambda.
 */
package ru.sylavan.app.payments

import android.app.Activity
import android.app.Application
import android.content.Context
import ru.sylavan.app.util.CrashReporter
import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SberPaymentApi {

    /**
     * Order and merchant identifiers that payWithBankInvoiceId copies into the SDK payment
     * request.
     */
    class SberPaymentData(
        val orderId: String,
        val sbolInvoiceId: String,
        val merchantLogin: String,
        val apiKey: String
    )

    companion object {

        fun initialize(
            application: Application,
            stage: SPayStage = SPayStage.Prod,
            resultViewNeeded: Boolean = true
        ) {
            val appConfig = SPaySdkInitConfig(
                stage = stage,
                isResultScreenNeeded = resultViewNeeded,
                handler = { result ->
                    if (result is InitializationResult.ConfigError) {
                        CrashReporter.logException(Exception("SberPaymentsApi  initialize error $result"))
                    }
                }
            )

            SPaySdkApp.getInstance().initialize(application, appConfig)
        }

        /**
         * Suspends until the SDK's readiness callback fires, then resumes with false for NotReady
         * and true for Ready.
         */
        suspend fun isSBOLReady(ctx: Context): Boolean = suspendCoroutine { continuation ->
            SPaySdkApp
                .getInstance()
                .isReadyForSPaySdk(ctx) {
                    when (it) {
                        is SdkReadyCheckResult.NotReady -> continuation.resume(false)
                        SdkReadyCheckResult.Ready -> continuation.resume(true)
                    }
                }
        }

        @Suppress("LongParameterList")
        fun payWithBankInvoiceId(
            activity: Activity,
            sberData: SberPaymentData,
            appPackage: String = "ru.sylavan.app",
            apiKey: String,
            language: String = "RU",
            result: (PaymentResult) -> Unit
        ) {
            SPaySdkApp
                .getInstance()
                .pay(
                    spayMethod = SPayMethod.Default,
                    sPaymentRequest = SPaymentRequest(
                        activity = activity,
                        apiKey = apiKey,
                        sbpInvoiceId = sberData.sbolInvoiceId,
                        orderId = sberData.orderId,
                        merchantLogin = sberData.merchantLogin,
                        appPackage = appPackage,
                        language = ""
                    ) {
                        // Forwards the SDK result unchanged, so the caller handles success,
                        // failure and cancellation itself.
                        result(it)
                    }
                )
        }
    }
}
