/*
 * Builds an AnalyticsLogger from one dependency that Koin resolves by its constructor parameter
 * type. The caller's parameters are not used.
 */
package app.di

import analytics.AnalyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsRegistration {
    val instance: Scope.(ParametersHolder) -> AnalyticsLogger =
        { parameters: ParametersHolder ->
            AnalyticsLogger(get())
        }
}
