/*
 * Supplies a Koin definition that builds an AppUpdateRouter from a GMS update service, a fallback
 * update service and a platform service, each resolved from the current scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import updaterouter.AppUpdateRouter

internal object AppUpdateRegistration {
    val instance: Scope.(ParametersHolder) -> AppUpdateRouter =
        { parameters: ParametersHolder ->
            AppUpdateRouter(
                gmsService = get(
                    qualifier = named("GMS_APP_UPDATE_SERVICE"),
                    parameters = DeferredValue(
                        0,
                        parameters
                    ) as () -> ParametersHolder
                ),
                fallbackService = get(qualifier = named("FALLBACK_APP_UPDATE_SERVICE")),
                platformService = get()
            )
        }
}
