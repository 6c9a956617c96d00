/*
 * Creates a binding one-time password and reports each stage to the fragment's reducer. A loading
 * state is dispatched first, then a success state built from the response's mobile phone and card
 * number, or an error state. A no-internet failure instead dispatches an error carrying a retry
 * callback, which reruns this whole function with the same parameters and so starts again from the
 * loading state.
 */
package app.payment

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.creationOneTimePasswordState

internal suspend fun createBindingOtpCoroutine(fragment: CreateBindingOtpFragment, params: CreateBindingOtpUseCaseParams, coroutineScope: kotlinx.coroutines.CoroutineScope) {

    fragment.reducer.dispatch(ScreenState.LoadingState(LoadingContent()))

    val response = fragment.repository.createBindingOtp(params.request)
    when (response) {
        is ContentResponse.Success -> {
            fragment.reducer.dispatch(
                ScreenState.SuccessState(
                    creationOneTimePasswordState(
                        response.data!!.mobilePhone,
                        0,
                        cardNumber = response.data.cardNumber
                    )
                )
            )
        }
        is ContentResponse.Failure -> {
            when(val outcome = response.error) {
                is ErrorEntity.NoInternet -> fragment.reducer.dispatch(
                    HandleExceptionState(
                        NoInternetConnectionError {
                            // Each retry is a fresh call, so another failure without a connection
                            // dispatches another retryable error.
                            createBindingOtpCoroutine(fragment, params, coroutineScope)
                        }
                    )
                )

                else -> fragment.reducer.dispatch(ScreenState.ErrorState(outcome, false))
            }
        }
    }
}
