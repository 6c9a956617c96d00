/*
 * Supplies a Koin definition that builds a LocationRouter from named GMS and fallback location
 * services and a platform service. ModuleDefinition registers it as a factory, so each lookup
 * builds a new router.
 */
package app.di

import locationrouter.LocationRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LocationRegistration {
    val instance: Scope.(ParametersHolder) -> LocationRouter =
        { parameters: ParametersHolder ->
            LocationRouter(
                gmsService = get(qualifier = named("GMS_LOCATION_SERVICE")),
                fallbackService = get(qualifier = named("FALLBACK_LOCATION_SERVICE")),
                platformService = get()
            )
        }
}
