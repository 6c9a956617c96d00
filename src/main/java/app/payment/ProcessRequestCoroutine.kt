/*
 * Suspends while the use case runs execute with the binding parameters and the given coroutine
 * scope.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope

internal suspend fun CreateBindingOtpUseCase.processRequest(
    params: CreateBindingOtpUseCaseParams,
    requestData: CoroutineScope,
) {
    execute(params, requestData)
}
