/*
 * Builds the shared-lists onboarding dialog view model for Koin solely from call-site parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.SharedListsOnboardingViewModelDS

class SharedListsOnboardingViewModelDSFactory : (Scope, ParametersHolder) -> SharedListsOnboardingViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedListsOnboardingViewModelDS {
        // Expects the flow view model first and the shopping list id second, since each is read by
        // position.
        return SharedListsOnboardingViewModelDS(
            flowViewModel = parameters.component1(),
            shoppingListId = parameters.component2()
        )
    }
}
