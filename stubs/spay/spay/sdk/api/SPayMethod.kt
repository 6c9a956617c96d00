// Stand-in for the SberPay SDK (spay.sdk, proprietary, served by no registry): a payment service that
// is never ready and never takes a payment (unpaid), unless a test sets SPaySdkApp.testReady /
// SPaySdkApp.testPaymentResult.
package spay.sdk.api

enum class SPayMethod {
    Default,
    WithBonuses
}
