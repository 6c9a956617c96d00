/*
 * Supplies a Koin definition that builds an InAppUpdateCrashReporter from one dependency resolved
 * by type, ignoring its parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.update.InAppUpdateCrashReporter

internal object StorageRegistration {
    val instance: Scope.(ParametersHolder) -> InAppUpdateCrashReporter =
        { parameters: ParametersHolder ->
            InAppUpdateCrashReporter(get())
        }
}
