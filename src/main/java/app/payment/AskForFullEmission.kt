/*
 * Screen event whose token-renewal flag defaults to true exactly when an auth result is present.
 */
package app.payment

data class AskForFullEmission(
    val mode: ScreenMode,
    val authResult: AuthResult?,
    val isTokenRenewNeeded: Boolean = authResult != null
) : ScreenEvent()
