/*
 * Suspends while otpSender sends the stored OTP request within the stored coroutine scope.
 */
package app.payment

class OtpSendContinuation(
    private val otpSender: OtpSender,
    private val otpRequest: OtpRequest,
    private val otpContext: kotlinx.coroutines.CoroutineScope,
) {
    suspend fun send() {
        otpSender.send(otpRequest, otpContext)
    }
}
