/*
 * Builds the bonuses warning view model for Koin; it reads no call-site parameters and resolves
 * only the URLs interactor from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningViewModelDS

class BonusesWarningViewModelDSFactory : (Scope, ParametersHolder) -> BonusesWarningViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BonusesWarningViewModelDS {
        return BonusesWarningViewModelDS(
            urlsInteractor = scope.get()
        )
    }
}
