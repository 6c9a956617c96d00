package app.payment

/**
 * A ScreenHost variant carrying the AuthStage given as its reason.
 */
data class PhoneNumber(val reason: AuthStage) : ScreenHost()
