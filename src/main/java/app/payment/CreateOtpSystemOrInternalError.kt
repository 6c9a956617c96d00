/*
 * Error value carrying a displayable description together with the phone passed to CreateOtpError.
 */
package app.payment

public data class CreateOtpSystemOrInternalError(
    public val description: TextSource,
    public val phone: String
) : CreateOtpError(phone)
