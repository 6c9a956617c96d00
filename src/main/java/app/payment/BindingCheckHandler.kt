/*
 * Checks whether a binding can be used for a session and turns the outcome into a screen state for
 * the reducer. The reducer gets a loading state before the repository call and the mapped state
 * after it. No internet gives an exception state that can retry, and any other failure gives an
 * error state. A success chooses between the empty-balance state and an error state.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.response.BindingCheckResult
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal class BindingCheckHandler(
    private val handlerHolder: BindingHandlerHolder,
    private val params: CheckBindingUseCaseParams,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun run() {
        val reducer = handlerHolder.reducer
        reducer.reduce(SPayAction.LoadingAction(LoadingScreenState()))
        val repository = handlerHolder.repository
        val nextState = when (val result = repository.checkBinding(params.sessionId)) {
            is ContentResponse.Failure -> {
                // Only a missing connection offers a retry. Its action reruns this check with the
                // same holder, params and dispatcher.
                if (result.error is ErrorEntity.NoInternet) {
                    HandleExceptionState(
                        extra = NoInternetClickExtra(
                            action = RetryBindingCheck(
                                handlerHolder,
                                params,
                                dispatcher
                            )
                        )
                    )
                } else {
                    ErrorState(result.error, false)
                }
            }

            is ContentResponse.Success -> {
                when (val content = result.data!!) {
                    is BindingCheckResult.Available -> EmptyBalanceState
                    is BindingCheckResult.NotAvailable -> {
                        // A blocked card maps to BindingBlocked and any other refusal maps to
                        // BindingPaymentFailed. In both cases needUpdateBinding is passed on into
                        // the error state.
                        val error = if (content.isCardBlocked) {
                            ErrorEntity.BindingBlocked
                        } else {
                            ErrorEntity.BindingPaymentFailed("Deny by check binding result")
                        }

                        ErrorState(error, content.needUpdateBinding)
                    }
                }
            }
        }
        reducer.reduce(nextState)
    }
}
