/*
 * Builds RenameListViewModelDS linked to a caller-supplied ShoppingListsFlowViewModel and takes
 * the cart helper from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.RenameListViewModelDS

class RenameListViewModelFactory : Function2<Scope, ParametersHolder, RenameListViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): RenameListViewModelDS {
        // The parent flow view model must be the first parameter. The rename view model receives
        // that same instance, not one resolved from the scope.
        val (viewModel: ShoppingListsFlowViewModel) = params
        return RenameListViewModelDS(
            cartManageHelper = scope.get(),
            flowViewModel = viewModel
        )
    }
}
