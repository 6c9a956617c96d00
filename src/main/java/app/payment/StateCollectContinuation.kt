/*
 * Collects the state flow into a StateHandlerCollector wrapping the handler, suspending until the
 * flow completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

class StateCollectContinuation(
    private val stateFlow: Flow<Any?>,
    private val stateHandler: PayPayload,
) {
    suspend fun collectState() {
        stateFlow.collect(StateHandlerCollector(stateHandler))
    }
}
