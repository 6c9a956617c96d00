/*
 * Collects each value of the flow with an SPayStateCollector built from the given params.
 */
package hl

import kotlinx.coroutines.flow.Flow

public suspend fun <T> Flow<T>.collectSPayState(
    params: SPayParams,
) {
    val collector = SPayStateCollector(params)
    collect(collector)
}
