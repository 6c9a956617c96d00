/*
 * Builds the BraveNo promotion view model for Koin, resolving its haptic, promotions and analytics
 * interactors from the scope; any parameters passed at the call site are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.promotions.braveno.ds.BraveNoViewModelDS

class BraveNoViewModelDSFactory : (Scope, ParametersHolder) -> BraveNoViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BraveNoViewModelDS {
        return BraveNoViewModelDS(
            hapticInteractor = scope.get(),
            promotionsInteractor = scope.get(),
            analyticsInteractor = scope.get()
        )
    }
}
