/*
 * Suspends while collecting the flow, handing each value to an SpPayCollector built around the
 * listener.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal class CollectSpPayCoroutine(
    private val flow: Flow<Any?>,
    private val collector: SpPayListener,
) {

    suspend fun execute() {
        flow.collect(SpPayCollector(collector))
    }
}
