/*
 * Screen event that wraps a PaymentPlanBnplResponseBody.
 */
package app.payment

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

internal data class BnplResult(val bnplResponseBody: PaymentPlanBnplResponseBody) : ScreenEvent()
