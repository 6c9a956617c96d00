/*
 * Collects flow into a CardVisibilityCollector for targetObject until the flow completes or is
 * cancelled.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun FlowCollectCoroutine2(
    flow: Flow<Any?>,
    targetObject: CardVisibilityTarget,
) { flow.collect(CardVisibilityCollector(targetObject)) }
