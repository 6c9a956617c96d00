/*
 * Constructs a HomeInteractor from the Api repository and the StoresInteractor, both looked up in
 * the Koin scope, so resolving it also needs a StoresInteractor definition.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.home.HomeInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.store.StoresInteractor

object HomeInteractorProvider : Function2<Scope, ParametersHolder, HomeInteractor> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = HomeInteractor(
        scope.get<Api>(),
        scope.get<StoresInteractor>(),
    )
}
