/*
 * Fraud-monitoring check variant that holds a FraudMonCheckResult and returns that same instance
 * from getFraudMonCheckResult.
 */
package app.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

internal data class OtpReviewMode(
    private val fraudMonCheckResultParams: FraudMonCheckResult,
) : FraudMonCheckBase(fraudMonCheckResultParams) {

    override fun getFraudMonCheckResult(): FraudMonCheckResult = fraudMonCheckResultParams
}
