/*
 * Holds the current Outcome in a state flow that starts from InitialScreens.start and is exposed
 * read-only as state.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SPayStorageImpl : SPayStorage {

    private val stateFlow = MutableStateFlow(Outcome(InitialScreens.start))

    val state: StateFlow<Outcome> = stateFlow.stateInCompat()

    fun getIncome(): Outcome {
        return stateFlow.value
    }

    fun setIncome(income: Outcome) {
        SetStateLogger(income)
        val state = income.state
        // Since && binds tighter, an OutcomeStateA state blocks every update, while PaymentMarker
        // lets only OutcomeNone through.
        if (getIncome().state is OutcomeStateA || getIncome().state is PaymentMarker && state != OutcomeNone) return
        stateFlow.value = income
    }

    fun setStatus(income: ScreenEvent) {
        SetStatusLogger(income)
        // An OutcomeStateA state does not block this; only the state field is replaced.
        if (getIncome().state is PaymentMarker && income != OutcomeNone) return
        stateFlow.value = stateFlow.value.copy(state = income)
    }
}
