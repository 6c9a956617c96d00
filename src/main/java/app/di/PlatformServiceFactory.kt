/*
 * Wraps the definition registered under GMS_PLATFORM_SERVICE in a PlatformServiceImpl; if no such
 * definition exists, Koin throws at resolution.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import platformclient.PlatformServiceImpl

internal val PlatformServiceFactory = { scope: Scope, _: ParametersHolder ->
    PlatformServiceImpl(
        target = scope.get(named("GMS_PLATFORM_SERVICE"))
    )
}
