/*
 * Builds a UrlsInteractor for Koin around the scope's Api, ignoring supplied parameters; a missing
 * Api definition makes resolution throw.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.url.UrlsInteractor

internal class UrlsInteractorDefinition : (Scope, ParametersHolder) -> UrlsInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UrlsInteractor = UrlsInteractor(scope.get<Api>())

    companion object {
        val instance = UrlsInteractorDefinition()
    }
}
