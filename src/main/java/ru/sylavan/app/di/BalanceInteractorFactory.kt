/*
 * Koin definition function that builds a BalanceInteractor by resolving both constructor arguments
 * by type from the calling scope; parameters are unused.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.balance.BalanceInteractor

object BalanceInteractorFactory : Function2<Scope, ParametersHolder, BalanceInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BalanceInteractor {
        return BalanceInteractor(
            scope.get(),
            scope.get(),
        )
    }

}
