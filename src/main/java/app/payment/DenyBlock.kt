/*
 * A PaymentBase2 value wrapping one FraudMonCheckResult from an error response model.
 */
package app.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

data class DenyBlock(val fraudMonCheckResult: FraudMonCheckResult): PaymentBase2()
