/*
 * Collects flow into a ViewStateCollector for viewModelArg until the flow completes or is
 * cancelled.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun ViewStateCollectCoroutine(
    flow: Flow<Any?>,
    viewModelArg: ViewModelHolder,
) { flow.collect(ViewStateCollector(viewModelArg)) }
