/*
 * Builds the shopping lists flow view model for Koin from two scope-resolved dependencies.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel

class ShoppingListsFlowViewModelFactory : (Scope, ParametersHolder) -> ShoppingListsFlowViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShoppingListsFlowViewModel {
        // Both arguments are positional, so each scope.get() is typed by the matching constructor
        // parameter.
        return ShoppingListsFlowViewModel(scope.get(), scope.get())
    }
}
