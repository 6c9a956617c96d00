/*
 * Exposes the LkContext as a StateFlow; updateAndGetLkContext takes a new value and returns a
 * LkContext.
 */
package ru.sylavan.app.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.domain.model.LkContext

interface LkContextRepository {
    fun getLkContextStateFlow(): StateFlow<LkContext>
    fun updateAndGetLkContext(lkContext: LkContext): LkContext
}
