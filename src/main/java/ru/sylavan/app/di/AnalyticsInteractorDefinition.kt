/*
 * Supplies Koin with a factory for AnalyticsInteractor that pulls the trackers, auth token, device
 * ID and cached context dependencies from the resolving scope.
 */
package ru.sylavan.app.di

import ru.sylavan.app.data.provider.DeviceIdProvider
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository

class AnalyticsInteractorDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AnalyticsInteractor> {
    companion object {
        @JvmField
        val instance = AnalyticsInteractorDefinition()
    }
    /**
     * The trackers argument has no explicit type argument, so Koin resolves whatever type the
     * constructor parameter declares, and any missing registration fails resolution here.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = AnalyticsInteractor(
        trackers = scope.get(),
        authTokenInteractor = scope.get<AuthTokenInteractor>(),
        deviceIDProvider = scope.get<DeviceIdProvider>(),
        contextRepository = scope.get<CachedContextRepository>(),
    )
}
