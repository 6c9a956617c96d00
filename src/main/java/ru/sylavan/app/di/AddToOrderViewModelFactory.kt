/*
 * Creates an AddToOrderViewModelDS for Koin from the caller's CartViewModelDS, passed as the first
 * parametersOf value. CartInteractor and AnalyticsInteractor are resolved from the scope on each
 * call.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderViewModelDS
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartViewModelDS

class AddToOrderViewModelFactory : Function2<Scope, ParametersHolder, AddToOrderViewModelDS> {

    companion object {
        @JvmField
        val instance = AddToOrderViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): AddToOrderViewModelDS {
        // caller-supplied argument at position 0
        val cartViewModel = parameters.get<CartViewModelDS>(0)
        // The cart view model is handed in rather than resolved, so the new instance holds the
        // very object the caller passed, not one taken from the graph.
        return AddToOrderViewModelDS(
            scope.get<CartInteractor>(),
            scope.get<AnalyticsInteractor>(),
            cartViewModel
        )
    }
}
