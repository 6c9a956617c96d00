/*
 * Supplies a Koin definition that builds a LocationErrorReporter from one dependency resolved by
 * type, ignoring its parameters.
 */
package app.di

import location.crashreport.LocationErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportingRegistration {
    val instance: Scope.(ParametersHolder) -> LocationErrorReporter =
        { parameters: ParametersHolder ->
            LocationErrorReporter(get())
        }
}
