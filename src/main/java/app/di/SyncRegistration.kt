/*
 * Supplies a Koin definition that builds a SyncLogger from one dependency resolved by type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.SyncLogger

internal object SyncRegistration {
    val instance: Scope.(ParametersHolder) -> SyncLogger =
        { parameters: ParametersHolder ->
            SyncLogger(get())
        }
}
