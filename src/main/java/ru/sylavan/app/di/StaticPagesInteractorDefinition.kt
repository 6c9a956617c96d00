/*
 * Builds a StaticPagesInteractor for Koin around the Api resolved in the requesting scope;
 * supplied parameters are ignored, and resolution fails if no Api is registered.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.staticpages.StaticPagesInteractor

internal class StaticPagesInteractorDefinition : (Scope, ParametersHolder) -> StaticPagesInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StaticPagesInteractor = StaticPagesInteractor(scope.get<Api>())

    companion object {
        val instance = StaticPagesInteractorDefinition()
    }
}
