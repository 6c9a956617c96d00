/*
 * Koin definition function building a MoreInteractor around one dependency resolved by type from
 * the calling scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.more.MoreInteractor

object MoreInteractorFactory : Function2<Scope, ParametersHolder, MoreInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MoreInteractor {
        return MoreInteractor(
            scope.get(),
        )
    }

}
