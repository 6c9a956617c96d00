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
     * Argument order must match the CatalogInteractor constructor; each dependency is resolved
     * from the scope on every call, failing if any is unregistered.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CatalogInteractor = CatalogInteractor(
        p1.get<Api>(),
        p1.get<CartManageHelper>(),
        p1.get<ConfigRepository>(),
        p1.get<FilesRepository>(),
        p1.get<EcomAnalyticsInteractor>(),
    )

    companion object {
        val instance = CatalogInteractorDefinition()
    }
}
