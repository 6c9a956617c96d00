/*
 * Constructs a ConfigInteractor around the ConfigRepository looked up in the Koin scope at the
 * moment invoke runs; the parameters holder goes unused.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.repository.ConfigRepository

object ConfigInteractorProvider : Function2<Scope, ParametersHolder, ConfigInteractor> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = ConfigInteractor(
        scope.get<ConfigRepository>(),
    )
}
