/*
 * A suspending block that collects the given flow and hands each value to the handler through
 * StateHandlerCollector.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope

class StateFlowCollectorCoroutine(
    private val flow: kk.g1_2<*>,
    private val handler: StateHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(StateHandlerCollector(handler))
    }
}
