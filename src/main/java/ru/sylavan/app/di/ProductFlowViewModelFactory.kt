/*
 * Builds the product flow view model for Koin from its no-argument constructor; neither the scope
 * nor the parameters are used.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.product.ProductFlowViewModel

class ProductFlowViewModelFactory : (Scope, ParametersHolder) -> ProductFlowViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductFlowViewModel {
        return ProductFlowViewModel()
    }
}
