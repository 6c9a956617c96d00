/*
 * Builds a new EmptyService on every call, ignoring both the Koin scope and the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import messaging.fallback.EmptyService

internal val EmptyServiceFactory = { _: Scope, _: ParametersHolder -> EmptyService() }
