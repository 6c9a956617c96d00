package ru.sylavan.app.domain.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.domain.model.context.AppContext

/**
 * Keeps one AppContext (or none) in memory and exposes it as a mutable flow, a read-only flow and a
 * snapshot.
 */
interface CachedContextRepository {
    fun getCachedContextMutableStateFlow(): MutableStateFlow<AppContext?>
    fun getCachedContextStateFlow(): StateFlow<AppContext?>
    fun getCachedContextSnapshot(): AppContext?
    /**
     * The block receives the current context (null when none is kept) and returns its
     * replacement, so the update is written as a transformation.
     */
    fun update(block: (appContext: AppContext?) -> AppContext?)
    fun clear()
}
