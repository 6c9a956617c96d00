/*
 * Builds ShoppingListMainViewModelDS from two parent view models supplied by the caller and nine
 * collaborators resolved from the Koin scope by type.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.shoppinglist.cart.ShoppingListMainViewModelDS

class ShoppingListMainViewModelFactory : Function2<Scope, ParametersHolder, ShoppingListMainViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingListMainViewModelDS {
        // The parameters are positional: the AppActivityViewModel comes first and the
        // BottomNavViewModel second. Swapping them makes the typed destructuring fail. The second
        // one goes to the constructor parameter named bottomNavViewMode as it stands.
        val (model: AppActivityViewModel, navViewModel: BottomNavViewModel) = params
        return ShoppingListMainViewModelDS(
            appViewModel = model,
            bottomNavViewMode = navViewModel,
            cartManageHelper = scope.get(),
            configInteractor = scope.get(),
            hapticInteractor = scope.get(),
            catalogInteractor = scope.get(),
            analyticsInteractor = scope.get(),
            authTokenInteractor = scope.get(),
            contextRepository = scope.get(),
            vpnStatusRepository = scope.get(),
            contextInteractor = scope.get()
        )
    }
}
