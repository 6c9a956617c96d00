/*
 * Builds an AuthTokenInteractor from four dependencies, each looked up in the scope by the type
 * its constructor parameter expects.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.auth.AuthTokenInteractor

object AuthTokenInteractorDefinition: Function2<Scope, ParametersHolder, AuthTokenInteractor> {
    override fun invoke(parent: Scope, parametersHolder: ParametersHolder) =
        AuthTokenInteractor(
            parent.get(),
            parent.get(),
            parent.get(),
            parent.get()
        )
}
