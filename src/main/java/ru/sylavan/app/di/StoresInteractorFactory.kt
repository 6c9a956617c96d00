/*
 * Koin definition function that builds a StoresInteractor from three dependencies, each resolved
 * from the calling scope by its constructor parameter type.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.store.StoresInteractor

object StoresInteractorFactory : Function2<Scope, ParametersHolder, StoresInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoresInteractor {
        return StoresInteractor(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

}
