/*
 * Builds a ContextInteractor from ten dependencies. Koin infers each get() call from the type of
 * that constructor position, so the number of calls must match the parameter count.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.context.ContextInteractor

object ContextInteractorDefinition: Function2<Scope, ParametersHolder, ContextInteractor> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ) = ContextInteractor(
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get()
    )
}
