/*
 * OtpResult variant carrying a description text and a phone string.
 */
package app.payment

internal data class ConfirmCodeLifetimeExpired(
    val description: TextSource,
    val phone: String,
) : OtpResult()
