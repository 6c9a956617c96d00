/*
 * Supplies Koin with a CatalogFlowViewModel built through its no-argument constructor, ignoring
 * both the scope and the caller parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.catalog.CatalogFlowViewModel

class CatalogFlowViewModelFactory : Function2<Scope, ParametersHolder, CatalogFlowViewModel> {

    companion object {
        /**
         * One shared stateless instance, exposed as a static field for Java.
         */
        @JvmField
        val instance = CatalogFlowViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogFlowViewModel =
        CatalogFlowViewModel()
}
