/*
 * Creates a FiltersFlowViewModel for Koin, taking a ProductListBridge from the caller's parameters
 * and the analytics and catalog interactors from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.presentation.main.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.filters.ProductListBridge

object FiltersFlowViewModelFactory: Function2<Scope, ParametersHolder, FiltersFlowViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FiltersFlowViewModel {

        // The bridge must be the first parameter, and a missing or differently typed value at
        // index 0 makes elementAt throw.
        val bridge = parameters.elementAt<ProductListBridge>(0, ProductListBridge::class)
        val analyticsInteractor = scope.get<AnalyticsInteractor>()
        val catalogInteractor = scope.get<CatalogInteractor>()

        return FiltersFlowViewModel(
            bridge,
            analyticsInteractor,
            catalogInteractor
        )
    }

}
