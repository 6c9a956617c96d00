/*
 * Wraps a caller-supplied ProductFlowViewModel in a new ProductInfoViewModelDS. Nothing is
 * resolved from the Koin scope, so the parent flow view model is its only dependency.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.product.ProductFlowViewModel
import ru.sylavan.app.presentation.product.info.ds.ProductInfoViewModelDS

class ProductInfoViewModelFactory : Function2<Scope, ParametersHolder, ProductInfoViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductInfoViewModelDS {
        // The parent is read as the first parameter by position.
        val (model: ProductFlowViewModel) = params
        return ProductInfoViewModelDS(
            flowViewModel = model
        )
    }
}
