/*
 * Builds a UserInteractor from five dependencies. Each is fetched from the scope by the type its
 * constructor parameter declares.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.user.UserInteractor

object UserInteractorDefinition: Function2<Scope, ParametersHolder, UserInteractor> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ) = UserInteractor(
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get()
    )
}
