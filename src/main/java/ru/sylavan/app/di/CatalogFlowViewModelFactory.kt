package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import ru.sylavan.app.presentation.main.catalog.CatalogFlowViewModel

/**
 * Builds CatalogFlowViewModel with no dependencies; scope and parameters are both unused.
 */
class CatalogFlowViewModelFactory : Function2<b_2, a_2, CatalogFlowViewModel> {

    companion object {
        @JvmField
        val instance = CatalogFlowViewModelFactory()
    }

    override fun invoke(scope: b_2, parameters: a_2): CatalogFlowViewModel =
        CatalogFlowViewModel()
}
