/*
 * Builds a PromoCodeInteractor for Koin from its single dependency, which the scope resolves by
 * the constructor parameter's type.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.promocode.PromoCodeInteractor

object PromoCodeInteractorDefinition: Function2<Scope, ParametersHolder, PromoCodeInteractor> {
    override fun invoke(parent: Scope, parametersHolder: ParametersHolder) =
        PromoCodeInteractor(
            parent.get()
        )
}
