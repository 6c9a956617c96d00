/*
 * Suspends while collecting the source flow, passing each item to an ItemCollector built around
 * the view model holder.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal class ItemCollectCoroutine(
    private val source: Flow<Any>,
    private val listener: ViewModelHolder,
) {

    suspend fun execute() {
        source.collect(ItemCollector(listener))
    }
}
