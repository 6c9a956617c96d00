/*
 * Creates a payment order. It dispatches a loading state, calls the API, turns the response into a
 * follow-up state and dispatches it. On failure, API and bad-request errors become error states,
 * and no internet offers a retry. An unknown result or a timeout retries when the RETRIES feature
 * is enabled and otherwise reports that retries are unavailable. Any other error becomes a system
 * error.
 */
package app.payment

import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class CreatePaymentOrderFlow(
    private val context: PaymentOrderContext,
    private val params: PaymentOrderParams,
    private val scope: kotlinx.coroutines.CoroutineScope
) {
    suspend fun run() {
        with(context) {
            reducer.dispatch(ShowLoading(PaymentOrderLoadingState()))
            val response = api.createPaymentOrder(params.requestBody)
            val nextState = when (response) {
                is ContentResponse.Failure -> when (response.error) {
                    is ErrorEntity.ApiError -> HandleExceptionState(ShowPayResultError(response.error))
                    is ErrorEntity.BadRequest -> StateContainer(ApiErrorState2(response.error))
                    ErrorEntity.NoInternet -> HandleExceptionState(
                        NoInternetConnectionError(NoInternetRetryCoroutine(context, params, scope = scope))
                    )

                    // при неизвестном ответе или таймауте повторяем запрос, если повторы включены
                    ErrorEntity.UnknownApiResult,
                    ErrorEntity.TimeOut ->
                        if (!SdkUtils.isFeatureEnabled(config, FeatureTag.RETRIES, null)) {
                            StateContainer(RetryUnavailableState())
                        } else {
                            // In this branch the next state is whatever the RetryCoroutine2 block
                            // returns when run through withContext in the scope's coroutine
                            // context.
                            withContext(scope.coroutineContext, RetryCoroutine2(context, params, scope))
                        }

                    else -> HandleExceptionState(SystemErrorState("\u0421\u0438\u0441\u0442\u0435\u043c\u043d\u0430\u044f \u0438\u043b\u0438 \u0432\u043d\u0443\u0442\u0440\u0435\u043d\u043d\u044f\u044f \u043e\u0448\u0438\u0431\u043a\u0430"))
                }

                is ContentResponse.Success -> StateContainer(DefaultStateHandler)
            }
            // Dispatch happens only after the API call, and any retry, has finished.
            reducer.dispatch(nextState)
        }
    }
}
