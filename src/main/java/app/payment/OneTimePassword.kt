/*
 * Screen destination that carries the phone number for one-time-password entry.
 */
package app.payment

internal data class OneTimePassword(val phone: String) : ScreenHost()
