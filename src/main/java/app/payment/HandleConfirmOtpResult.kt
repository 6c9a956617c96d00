/*
 * BaseState pairing an OtpResult with a timer value as Long.
 */
package app.payment

internal data class HandleConfirmOtpResult(
    val result: OtpResult,
    val timerTime: Long,
) : BaseState()
