/*
 * Builds the cake title view model for Koin from a single call-site parameter, the product, with
 * nothing resolved from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds.CakeTitleViewModelDS

class CakeTitleViewModelDSFactory : (Scope, ParametersHolder) -> CakeTitleViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CakeTitleViewModelDS {
        return CakeTitleViewModelDS(product = parameters.component1())
    }
}
