/*
 * Builds a pay-online request from the view model's merchant data, the current session, the data
 * contract and the chosen payment tool. It then passes the request to the repository's load
 * together with the merchant authorization header. When card options are null, selected and count
 * are sent as null.
 */
package app.payment

import spay.sdk.domain.model.FraudMonInfo
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal suspend fun PayOnlineCoroutine(
    viewModel: PaymentViewModel,
    paymentTool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    cvc: CardOptions?,
    enabled: Boolean,
) {
    val merchantData: MerchantData = viewModel.merchantData()
    val repository = viewModel.repository
    val paymentRequest = viewModel.dataContract
    val authHeader = merchantData.authorization
    // The session state must already hold a SessionIdResponseBody. Any other value, including
    // null, makes the cast throw.
    val serverSession = (ServiceState.from(viewModel.sessionState).state.value as SessionIdResponseBody).sessionId
    // The data contract must be a PaymentRequest, or the cast throws ClassCastException.
    val paymentMethod = (paymentRequest as PaymentRequest).paymentMethod
    val currentPaymentId = paymentTool.paymentId
    val orderId = merchantData.orderId
    val mLogin = merchantData.merchantLogin
    // Fraud monitoring info may be null and is passed unchanged.
    val fraudMonInfo: FraudMonInfo? = paymentRequest.fraudMonInfo

    // The first and sixth constructor parameters keep their defaults.
    val payOnlineRequestBody = PayOnlineRequestBody(
        sessionId = serverSession,
        merchantLogin = mLogin,
        paymentMethod = paymentMethod,
        paymentId = currentPaymentId,
        orderId = orderId,
        enabled = enabled,
        fraudMonInfo = fraudMonInfo,
        selected = cvc?.selected,
        count = cvc?.count,
    )

    repository.load(
        LoadBody(authHeader, payOnlineRequestBody),
        hk.y0_2.b,
    )
}
