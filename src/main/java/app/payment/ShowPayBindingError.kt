/*
 * Pay event carrying an API error and the needUpdateBinding flag.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

internal data class ShowPayBindingError(val sPayApiError: ErrorEntity, val needUpdateBinding: Boolean) :
    PayEvent()
