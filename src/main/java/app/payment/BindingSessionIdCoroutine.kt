/*
 * Loads a binding session id and turns the outcome into one store state. It dispatches loading,
 * checks the pay-binding feature flag, picks the matching schema from the SDK config to load an IP
 * address, and then requests the session id with the client key and login. The result becomes an
 * access-denied error, a retryable no-internet state, a general error or a loaded session id, and
 * that state is dispatched last.
 */
package app.payment

import app.pay.spay.MissingConfigException
import kotlinx.coroutines.CoroutineScope
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal class BindingSessionIdCoroutine(
    private val viewModel: BindingSessionViewModel,
    private val bindingParams: BindingParams,
    private val coroutineScope: CoroutineScope,
) {

    suspend fun execute() {
        // Loading is dispatched first so that the screen shows progress while the checks and the
        // network call run.
        viewModel.store.dispatch(LoadingAction(LoadingState()))

        // When binding is disabled, no request is sent and an access-denied error state is
        // produced.
        val bindingEnabled = isFeatureEnabled(viewModel.featureConfig, FeatureTag.PAY_BINDING, null)
        val nextState = if (!bindingEnabled) {
            ErrorState(ErrorEntity.AccessDenied, false)
        } else {
            // A missing SDK config throws out of execute, so no final state is dispatched in that
            // case.
            val sdkConfig = viewModel.configHolder.sdkConfig ?: throw MissingConfigException
            // Schema whose stand matches the current stand
            val schema = sdkConfig.schemas.firstOrNull { schema ->
                schema?.stand?.let { decodeConfigValue(it) } == currentStand()
            }
            // If no schema matches, or the matching schema has no IP URL, loadIp receives null.
            viewModel.configSource.loadIp(schema?.getIpUrl?.let { decodeConfigValue(it) })
            when (
                val response = viewModel.repository.getBindingSessionId(
                    BindingSessionIdRequestBody(bindingParams.clientKey, bindingParams.clientLogin),
                )
            ) {
                is ContentResponse.Failure -> {
                    if (response.error is ErrorEntity.NoInternet) {
                        // Only a no-internet failure is retryable; its retry is built from the
                        // same view model, params and scope.
                        HandleExceptionState(
                            NoInternetConnectionError(
                                BindingSessionRetry(viewModel, bindingParams, coroutineScope),
                            ),
                        )
                    } else {
                        ErrorState(response.error, false)
                    }
                }

                is ContentResponse.Success -> SessionIdLoaded(response.data!!)
            }
        }

        viewModel.store.dispatch(nextState)
    }
}
