/*
 * Hands payment processing to the repository, passing the parameters and scope through unchanged.
 */
package app.payment

private suspend fun processPaymentCoroutine(paymentRepository: PaymentRepository, params: CreateOtpSdkUseCaseParams, coroutineScope: kotlinx.coroutines.CoroutineScope) {
    paymentRepository.execute(params, coroutineScope)
}
