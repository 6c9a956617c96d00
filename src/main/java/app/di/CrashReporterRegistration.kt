/*
 * Supplies a Koin definition that builds a CrashReporterRouter from two reporters and a platform
 * services provider. The two reporters are told apart only by their named qualifiers, so these
 * strings must match the names used where those reporters are declared.
 */
package app.di

import app.crash.reporting.CrashReporterRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CrashReporterRegistration {
    val instance: Scope.(ParametersHolder) -> CrashReporterRouter =
        { parameters: ParametersHolder ->
            CrashReporterRouter(
                gmsCrashReporterService = get(qualifier = named("GMS_CRASH_REPORTER_SERVICE")),
                fallbackCrashReporterService = get(qualifier = named("FALLBACK_CRASH_REPORTER_SERVICE")),
                platformServicesProvider = get()
            )
        }
}
