/*
 * Builds CartViewModelDS from two values supplied by the caller and nine collaborators resolved
 * from the Koin scope. Callers must pass the CoroutineScope and the AppActivityViewModel in that
 * order, and both are handed straight to the constructor.
 */
package ru.sylavan.app.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartViewModelDS

class CartViewModelFactory : Function2<Scope, ParametersHolder, CartViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): CartViewModelDS {
        // The first parameter must be an CoroutineScope and the second the AppActivityViewModel; both are
        // positional and checked by type on destructuring.
        val (viewModelScope: CoroutineScope, appActivityViewModel: AppActivityViewModel) = params
        // Each scope.get() infers its type from the matching constructor parameter. If the scope
        // has no definition for any one of the nine, creating the view model fails.
        return CartViewModelDS(
            viewModelScope = viewModelScope,
            appActivityViewModel = appActivityViewModel,
            cartManageHelper = scope.get(),
            authTokenInteractor = scope.get(),
            cartInteractor = scope.get(),
            cachedContextRepository = scope.get(),
            catalogInteractor = scope.get(),
            hapticInteractor = scope.get(),
            analyticsInteractor = scope.get(),
            ecomAnalyticsInteractor = scope.get(),
            oldEcomAnalyticsInteractor = scope.get(),
        )
    }
}
