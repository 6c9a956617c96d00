/*
 * Builds a SortingViewModelDS around a caller-supplied ProductListBridge plus the scoped analytics
 * interactor.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds.SortingViewModelDS
import ru.sylavan.app.presentation.main.filters.ProductListBridge

/**
 * Only the first parameter is read and it must be a ProductListBridge, or the destructuring fails
 * at runtime.
 */
val SortingViewModelFactory = { _scope: Scope, params: ParametersHolder ->
    val (productListBridge: ProductListBridge) = params
    SortingViewModelDS(
        productListBridge,
        _scope.get<AnalyticsInteractor>(),
    )
}
