package ru.sylavan.app.domain.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.domain.model.context.AppContext

/**
 * Keeps one AppContext in memory and exposes it as a mutable flow, a read-only flow and a
 * snapshot.
 */
interface CachedContextRepository {
    val cachedContextMutableStateFlow: MutableStateFlow<AppContext>
    val cachedContextStateFlow: StateFlow<AppContext>
    val cachedContextSnapshot: AppContext
    /**
     * The block receives the current context and returns its replacement, so the update is written
     * as a transformation.
     */
    fun update(block: AppContext.() -> AppContext)
    fun clear()
}
