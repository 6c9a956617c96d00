// Stand-in for the SberPay SDK (spay.sdk, proprietary, served by no registry): a payment service that
// is never ready and never takes a payment (unpaid), unless a test sets SPaySdkApp.testReady /
// SPaySdkApp.testPaymentResult.
package spay.sdk.api.model

import android.content.Context
import spay.sdk.api.PaymentResult

class SPaymentRequest(
    val activity: Context,
    val apiKey: String,
    val sbpInvoiceId: String,
    val orderId: String,
    val merchantLogin: String,
    val appPackage: String,
    val language: String,
    val callback: (PaymentResult) -> Unit
)
