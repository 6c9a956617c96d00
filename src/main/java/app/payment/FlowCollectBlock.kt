/*
 * Suspends while collecting sessionFlow, handing each value to a SessionIdCollector bound to
 * stateSink.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun FlowCollectBlock(
    sessionFlow: Flow<*>,
    stateSink: StateSink
) {
    sessionFlow.collect(SessionIdCollector(stateSink))
}
