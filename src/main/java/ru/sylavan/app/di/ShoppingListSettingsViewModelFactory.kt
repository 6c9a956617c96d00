/*
 * Builds the shopping list settings view model for Koin from the ShoppingListsFlowViewModel that
 * the caller passes as the first parameter. Nothing comes from the container, so the settings view
 * model gets the caller's flow instance rather than one Koin resolves.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.presentation.main.shoppinglist.settings.ds.ShoppingListSettingsViewModelDS

internal class ShoppingListSettingsViewModelFactory : Function2<Scope, ParametersHolder, ShoppingListSettingsViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingListSettingsViewModelDS {
        return ShoppingListSettingsViewModelDS(params.elementAt<ShoppingListsFlowViewModel>(0, ShoppingListsFlowViewModel::class))
    }

    companion object {
        val instance = ShoppingListSettingsViewModelFactory()
    }
}
