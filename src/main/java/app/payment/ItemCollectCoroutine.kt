package app.payment

import kotlinx.coroutines.flow.Flow as g_2

/**
 * Forwards each collected item to the holder until the flow completes.
 */
internal class ItemCollectCoroutine(
    private val source: g_2<Any>,
    private val listener: ViewModelHolder,
) {

    suspend fun execute() {
        source.collect(ItemCollector(listener))
    }
}
