/*
 * Constructs a RegisterInteractor from the Api repository and the ConfigRepository, both looked up
 * in the Koin scope; the parameters holder is ignored, so callers cannot override either
 * dependency.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.ConfigRepository

object RegisterInteractorProvider : Function2<Scope, ParametersHolder, RegisterInteractor> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = RegisterInteractor(
        scope.get<Api>(),
        scope.get<ConfigRepository>(),
    )
}
