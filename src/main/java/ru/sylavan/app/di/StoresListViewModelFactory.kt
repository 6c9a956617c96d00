/*
 * Creates a StoresListViewModelDS for Koin from five scope-resolved dependencies covering stores,
 * haptics, location, analytics and the cached context repository, and ignores caller parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.location.LocationInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.presentation.stores.storeslist.ds.StoresListViewModelDS

object StoresListViewModelFactory: Function2<Scope, ParametersHolder, StoresListViewModelDS> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StoresListViewModelDS {

        // All five lookups run on each invoke, and each throws if its type is not defined in the
        // scope. A missing location or haptic definition therefore stops creation.
        val storesInteractor = scope.get<StoresInteractor>()
        val hapticInteractor = scope.get<HapticInteractor>()
        val locationInteractor = scope.get<LocationInteractor>()
        val analyticsInteractor = scope.get<AnalyticsInteractor>()
        val cachedContextRepository = scope.get<CachedContextRepository>()

        return StoresListViewModelDS(
            storesInteractor,
            hapticInteractor,
            locationInteractor,
            analyticsInteractor,
            cachedContextRepository
        )
    }

}
