/*
 * Payment result, also a PaymentMarker, that carries an ErrorEntity returned by the API.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

public data class ShowPayResultError(
    val sPayApiError: ErrorEntity,
) : BasePaymentResult(), PaymentMarker
