/*
 * Collects the contract flow into a new LoggerStateCollector bound to this fragment.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

private suspend fun LoggerFragment.collectFlowCoroutine(
    contractFlow: Flow<*>
) {
    contractFlow.collect(LoggerStateCollector(this))
}
