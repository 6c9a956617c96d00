/*
 * A BaseState carrying one form URL as a plain string.
 */
package app.payment

data class CheckTDsBinding(val formUrl: String) : BaseState()
