/*
 * Collects stateFlow into a NestedCollector for fragment until the flow completes or is cancelled.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun SingleStateCollectCoroutine(
    stateFlow: Flow<Any?>,
    fragment: SingleStateCollector,
) { stateFlow.collect(NestedCollector(fragment)) }
