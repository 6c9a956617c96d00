package app.payment

private suspend fun processPaymentCoroutine(paymentRepository: PaymentRepository, params: CreateOtpSdkUseCaseParams, coroutineScope: hk.f0_2) {
    // Delegates directly with the same params and scope.
    paymentRepository.execute(params, coroutineScope)
}
