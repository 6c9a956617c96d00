/*
 * Groups the request bodies for the order screen with an authorization string; only the cards list
 * body is required.
 */
package app.payment

import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

data class OrderScreenInteractorRequestParams(
    val listOfCardsRequestBody: ListOfCardsRequestBody,
    val paymentPlanBnplRequestBody: PaymentBnplPlanRequestBody?,
    val spasiboBonusesRequestBody: SpasiboBonusesRequestBody?,
    val authorization: String
)
