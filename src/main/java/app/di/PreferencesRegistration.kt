/*
 * Supplies a Koin definition that builds a CrashReportLogger from one dependency resolved by type.
 * Parameters are not used.
 */
package app.di

import crash.report.CrashReportLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferencesRegistration {
    val instance: Scope.(ParametersHolder) -> CrashReportLogger =
        { parameters: ParametersHolder ->
            CrashReportLogger(get())
        }
}
