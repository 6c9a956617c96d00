/*
 * Builds a CatalogInteractor for Koin from five collaborators resolved in the requesting scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.FilesRepository
import ru.sylavan.app.presentation.CartManageHelper

internal class CatalogInteractorDefinition : (Scope, ParametersHolder) -> CatalogInteractor {
    /**
     * Arguments are positional, so their order must match the CatalogInteractor constructor;
     * supplied parameters are ignored, and each get throws if its type has no definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CatalogInteractor = CatalogInteractor(
        scope.get<Api>(),
        scope.get<CartManageHelper>(),
        scope.get<ConfigRepository>(),
        scope.get<FilesRepository>(),
        scope.get<EcomAnalyticsInteractor>(),
    )

    companion object {
        val instance = CatalogInteractorDefinition()
    }
}
