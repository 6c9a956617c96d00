/*
 * Suspends while otpVerifier verifies the stored order-screen request params, passing along the
 * stored coroutine scope.
 */
package app.payment

class OtpVerifyContinuation(
    private val otpVerifier: OtpVerifier,
    private val otpRequest: OrderScreenInteractorRequestParams,
    private val otpContext: kotlinx.coroutines.CoroutineScope,
) {
    suspend fun verify() {
        otpVerifier.verify(otpRequest, otpContext)
    }
}
