/*
 * Koin definition that wraps the Api resolved from the current scope in a CharityInteractor.
 */
package ru.sylavan.app.di

import ru.sylavan.app.domain.charity.CharityInteractor
import ru.sylavan.app.domain.repository.Api

class CharityInteractorDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CharityInteractor> {

    companion object {
        @JvmField
        val instance = CharityInteractorDefinition()
    }

    /**
     * A new interactor is built on each invoke, while the Api instance comes from its own
     * registration.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = CharityInteractor(
        api = scope.get<Api>(),
    )
}
