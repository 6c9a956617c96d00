/*
 * Collects stateFlow into an EnabledCollector built for fragment until the flow completes or is
 * cancelled.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun StateCollectCoroutine(
    stateFlow: Flow<Any?>,
    fragment: PhoneState,
) { stateFlow.collect(EnabledCollector(fragment)) }
