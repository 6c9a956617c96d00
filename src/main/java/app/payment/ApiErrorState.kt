/*
 * Carries an API error entity as a state, printed as Error(sPayApiError=...).
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

internal data class ApiErrorState(
    val apiError: ErrorEntity
) : BaseState2() {
    override fun toString(): String = "Error(sPayApiError=$apiError)"
}
