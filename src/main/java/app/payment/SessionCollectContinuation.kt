package app.payment

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that collects [source] into a [SessionCollector] for [target].
 */
internal class SessionCollectContinuation(
    private val source: kk.g1_2<*>,
    private val target: LoadingFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until source completes, and the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.collect(SessionCollector(target))
    }
}
