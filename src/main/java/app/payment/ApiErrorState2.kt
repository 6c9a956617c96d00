/*
 * Wraps an SDK error entity as an ApiState, printed as Error(sPayApiError=...).
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

data class ApiErrorState2(
    val sPayApiError: ErrorEntity
) : ApiState() {

    override fun toString(): String = "Error(sPayApiError=$sPayApiError)"
}
