package app.payment

import kotlinx.coroutines.CoroutineScope as f0_2

/**
 * Suspends for the whole execute call with the given params and request data.
 */
internal suspend fun CreateBindingOtpUseCase.processRequest(
    params: CreateBindingOtpUseCaseParams,
    requestData: f0_2,
) {
    execute(params, requestData)
}
