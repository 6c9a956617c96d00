/*
 * A ToggleState holding a PayStatus that passes forceShowScreen through to its parent.
 */
package app.payment

data class Pay(val payStatus: PayStatus, override val forceShowScreen: Boolean) : ToggleState(forceShowScreen)
