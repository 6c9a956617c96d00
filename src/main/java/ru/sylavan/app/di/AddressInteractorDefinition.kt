/*
 * Builds an AddressInteractor for Koin, passing it the one dependency the scope resolves from the
 * constructor parameter's type.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.address.AddressInteractor

object AddressInteractorDefinition: Function2<Scope, ParametersHolder, AddressInteractor> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ) = AddressInteractor(
        parent.get()
    )
}
