/*
 * Holds one in-memory AppContext in a MutableStateFlow that starts as null, and every read and
 * write made here takes a lock on the repository instance. At construction a background coroutine
 * loads the persisted context from the database repository. It stores that context only if nothing
 * was cached in the meantime. Callers change the value through update by passing a function of the
 * current value, and observers collect the exposed flow.
 */
package ru.sylavan.app.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.DatabaseRepository

class GlobusCachedContextRepository(
    private val dbRepository: DatabaseRepository,
) : CachedContextRepository {

    private val cachedContextFlow = MutableStateFlow<AppContext?>(null)

    /**
     * The block gets the current value, which is null before the restore or after clear, and its
     * result replaces that value. MutableStateFlow.update can run the block more than once if the
     * restore's compareAndSet changes the value concurrently.
     */
    override fun update(block: (appContext: AppContext?) -> AppContext?) {
        synchronized(this) {
            cachedContextFlow.update(block)
        }
    }

    override fun clear() {
        synchronized(this) {
            cachedContextFlow.value = null
        }
    }

    override fun getCachedContextSnapshot(): AppContext? {
        synchronized(this) {
            return cachedContextFlow.value
        }
    }

    /**
     * Returns the same flow instance as the getter below, so values set through it are what update
     * and the snapshot read.
     */
    override fun getCachedContextStateFlow(): MutableStateFlow<AppContext?> {
        synchronized(this) {
            return cachedContextFlow
        }
    }

    override fun getCachedContextMutableStateFlow(): MutableStateFlow<AppContext?> {
        synchronized(this) {
            return cachedContextFlow
        }
    }

    init {
        synchronized(this) {
            // Restores the persisted context into the flow
            CoroutineScope(Dispatchers.Default).launch {
                // The restore runs asynchronously after construction, so early snapshots can be
                // null; a context cached before it finishes is newer and stays.
                cachedContextFlow.compareAndSet(null, dbRepository.getContextCache())
            }
        }
    }
}
