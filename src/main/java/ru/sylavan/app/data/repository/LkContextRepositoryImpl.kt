/*
 * Keeps the current LkContext in memory in a StateFlow that starts as LkContext.EMPTY. Each update
 * replaces the value whole.
 */
package ru.sylavan.app.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.sylavan.app.domain.model.LkContext
import ru.sylavan.app.domain.repository.LkContextRepository

internal class LkContextRepositoryImpl : LkContextRepository {
    private val lkContextState = MutableStateFlow(LkContext.EMPTY)

    override fun getLkContextStateFlow(): StateFlow<LkContext> {
        return lkContextState
    }

    /**
     * Returns the argument itself, not a value read back from the flow.
     */
    override fun updateAndGetLkContext(lkContext: LkContext): LkContext {
        lkContextState.update { lkContext }
        return lkContext
    }
}
