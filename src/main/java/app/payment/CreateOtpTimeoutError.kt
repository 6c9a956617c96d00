/*
 * An OTP timeout error with a text description, passing phone on to OtpError.
 */
package app.payment

internal data class CreateOtpTimeoutError(
    val description: TextSource,
    val phone: String,
) : OtpError(phone)
