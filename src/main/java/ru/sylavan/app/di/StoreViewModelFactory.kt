/*
 * Builds the store view model for Koin from a String passed as the first call-site parameter plus
 * the container's stores and analytics interactors. Omitting that String makes Koin throw at
 * creation.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.presentation.stores.store.ds.StoreViewModelDS

internal class StoreViewModelFactory : Function2<Scope, ParametersHolder, StoreViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): StoreViewModelDS {
        return StoreViewModelDS(
            params.elementAt<String>(0, String::class),
            scope.get<StoresInteractor>(),
            scope.get<AnalyticsInteractor>()
        )
    }

    companion object {
        val instance = StoreViewModelFactory()
    }
}
