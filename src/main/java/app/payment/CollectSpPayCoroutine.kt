package app.payment

import kotlinx.coroutines.flow.Flow as g_2

internal class CollectSpPayCoroutine(
    private val flow: g_2<Any?>,
    private val collector: SpPayListener,
) {

    /**
     * Suspends while the flow emits, passing each value to the listener.
     */
    suspend fun execute() {
        flow.collect(SpPayCollector(collector))
    }
}
