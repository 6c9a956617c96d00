/*
 * Builds the bonuses input dialog view model for Koin from two positional call-site parameters
 * plus a validation interactor resolved from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.order.root.dialog.bonuses_input.BonusesInputViewModelDS

class BonusesInputViewModelDSFactory : (Scope, ParametersHolder) -> BonusesInputViewModelDS {
    /**
     * Order matters: the first passed parameter becomes maxQuantity and the second becomes
     * balance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BonusesInputViewModelDS {
        return BonusesInputViewModelDS(
            maxQuantity = parameters.component1(),
            balance = parameters.component2(),
            validationInteractor = scope.get()
        )
    }
}
