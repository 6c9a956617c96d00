/*
 * An SPayBaseState variant that wraps an SPayDataContract instance.
 */
package app.payment

class SPayDataState(val sPayDataContract: SPayDataContract) : SPayBaseState()
