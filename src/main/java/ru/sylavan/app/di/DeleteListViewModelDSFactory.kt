/*
 * Builds the delete-list dialog view model for Koin purely from call-site parameters, with no
 * scope lookups at all.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.DeleteListViewModelDS

class DeleteListViewModelDSFactory : (Scope, ParametersHolder) -> DeleteListViewModelDS {
    /**
     * The flow view model must be passed first and the shopping list second, because each is read
     * by position.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteListViewModelDS {
        return DeleteListViewModelDS(
            flowViewModel = parameters.component1(),
            shoppingList = parameters.component2()
        )
    }
}
