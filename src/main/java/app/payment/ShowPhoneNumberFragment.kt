/*
 * State value for the phone number screen, carrying the AuthStage reason.
 */
package app.payment

data class ShowPhoneNumberFragment(val reason: AuthStage) : BaseState()
