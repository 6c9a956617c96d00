package app.payment

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that collects [source] into a [ProgressCollector] for [target].
 */
internal class ProgressCollectContinuation(
    private val source: kotlinx.coroutines.flow.Flow<*>,
    private val target: StateHolder,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until source completes, and the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.collect(ProgressCollector(target))
    }
}
