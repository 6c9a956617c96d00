/*
 * Koin definition function that builds a CardsInteractor from two dependencies, each resolved by
 * its constructor parameter type from the calling scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.card.CardsInteractor

object CardsInteractorFactory : Function2<Scope, ParametersHolder, CardsInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardsInteractor {
        return CardsInteractor(
            scope.get(),
            scope.get(),
        )
    }

}
