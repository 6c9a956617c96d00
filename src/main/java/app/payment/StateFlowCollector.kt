/*
 * Collects the flow and passes every emitted value to a StateUpdater bound to the state holder.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

class StateFlowCollector(private val flow: Flow<Any?>, private val state: StateHolder) {
    suspend operator fun invoke() {
        flow.collect(StateUpdater(state))
    }
}
