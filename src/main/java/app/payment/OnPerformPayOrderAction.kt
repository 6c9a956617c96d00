/*
 * Screen event that asks to pay with the chosen payment tool, which may be null, along with the
 * bnplEnabled flag.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal data class OnPerformPayOrderAction(
    val selectedPaymentToolInfo: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
    val bnplEnabled: Boolean,
) : ScreenEvent()
