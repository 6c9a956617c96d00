/*
 * Builds an OrderInteractor for Koin from its single dependency, which the scope resolves by the
 * constructor parameter's type.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.order.OrderInteractor

object OrderInteractorDefinition: Function2<Scope, ParametersHolder, OrderInteractor> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ) = OrderInteractor(
        parent.get()
    )
}
