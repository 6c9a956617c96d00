/*
 * Fallback for data flow errors: logs the throwable, then emits null downstream instead of
 * rethrowing it.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

suspend fun LogDataFlowErrorCoroutine(
    collector: FlowCollector<Any?>,
    throwable: Throwable
) {
    Logger.error("DataStore::getDataFlow catch error " + throwable)
    collector.emit(null)
}
