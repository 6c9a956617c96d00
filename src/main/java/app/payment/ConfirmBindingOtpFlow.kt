/*
 * Confirms a binding one-time password. It dispatches a loading state, calls the confirm API, maps
 * the response to a next state and dispatches that state to the reducer. A missing network
 * connection gives a retryable no-internet error. Other failures and success both go through
 * confirmationOneTimePasswordState to choose the next OTP step.
 */
package app.payment

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.confirmationOneTimePasswordState

class ConfirmBindingOtpFlow(
    private val dependencies: ConfirmBindingOtpDependencies,
    private val params: ConfirmBindingOtpParams,
    private val scope: kotlinx.coroutines.CoroutineScope
) {
    suspend fun run() {
        with(dependencies) {
            reducer.dispatch(ShowLoading(ConfirmOtpLoadingState()))
            val response = api.confirmBindingOtp(params.requestBody)
            // Success goes through the same state function with error code 0.
            val nextState = when (response) {
                is ContentResponse.Failure -> {
                    if (response.error is ErrorEntity.NoInternet) {
                        // The retry coroutine gets the same dependencies, params and scope, so the
                        // request can be repeated unchanged.
                        HandleExceptionState(NoInternetConnectionError(UseCaseCoroutine(dependencies, params, scope)))
                    } else {
                        val errorCodeString = (response.error as? ErrorEntity.ApiError)?.errorCode
                        // Non-API errors and non-numeric codes fall back to 2, so a code of "abc"
                        // becomes 2.
                        val errorCode = errorCodeString?.toIntOrNull() ?: 2
                        // Only OtpInputState and ConfirmCodeLifetimeExpired results go on to the
                        // OTP result handler with the timer. Any other state becomes an OTP error
                        // built from the numeric code.
                        when (val confirmationState = confirmationOneTimePasswordState(params.confirmationState, errorCode)) {
                            is OtpInputState,
                            is ConfirmCodeLifetimeExpired -> HandleConfirmOtpResult(confirmationState, params.timerTime)
                            else -> ShowOtpError(ErrorEntity.OTPApiError(errorCode), false)
                        }
                    }
                }
                is ContentResponse.Success -> HandleConfirmOtpResult(confirmationOneTimePasswordState(params.confirmationState, 0), params.timerTime)
            }

            reducer.dispatch(nextState)
        }
    }

}
