/*
 * Koin definition function that creates a LocationInteractor from one dependency resolved by type
 * from the calling scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.location.LocationInteractor

object LocationInteractorFactory : Function2<Scope, ParametersHolder, LocationInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationInteractor {
        return LocationInteractor(
            scope.get(),
        )
    }

}
