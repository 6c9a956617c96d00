/*
 * Screen result holding the event, the selected card if any, and an error flag that defaults to
 * false.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

public data class Outcome(
    val state: ScreenEvent,
    val selectedCard: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null,
    val isError: Boolean = false,
)
