/*
 * Carries the unexpected outcome state, and toString shows only that state.
 */
package app.pay.spay

data class WrongOutcomeStateException(val state: String) : IllegalStateException("Wrong Outcome state: $state") {
    override fun toString(): String = "WrongOutcomeState(state=$state)"
}
