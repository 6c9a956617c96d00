/*
 * Builds ShoppingListsViewModelDS around a caller-supplied ShoppingListsFlowViewModel, plus a cart
 * helper and an analytics interactor taken from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds.ShoppingListsViewModelDS

class ShoppingListsViewModelFactory : Function2<Scope, ParametersHolder, ShoppingListsViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingListsViewModelDS {
        // The parent flow view model is read as the first parameter. The other two dependencies
        // come from the scope, so callers pass only this one value.
        val (parentViewModel: ShoppingListsFlowViewModel) = params
        return ShoppingListsViewModelDS(
            flowViewModel = parentViewModel,
            cartManageHelper = scope.get(),
            analyticsInteractor = scope.get()
        )
    }
}
