/*
 * Supplies a Koin definition that builds a new EmptyService with no dependencies and ignores its
 * parameters.
 */
package app.di

import messaging.fallback.EmptyService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyRegistration {
    val instance: Scope.(ParametersHolder) -> EmptyService =
        { parameters: ParametersHolder ->
            EmptyService()
        }
}
