/*
 * Suspends while collecting the flow into a StateCollector that wraps the holder.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun observeFlow(
    flow: Flow<Any?>,
    action: StateHolder
) {
    flow.collect(StateCollector(action))
}
