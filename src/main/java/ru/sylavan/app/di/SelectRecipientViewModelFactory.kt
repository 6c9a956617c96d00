/*
 * Builds the recipient selection view model for Koin from two scope-resolved dependencies, the
 * validation and order interactors, with no call-site parameters used.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientViewModel

class SelectRecipientViewModelFactory : (Scope, ParametersHolder) -> SelectRecipientViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectRecipientViewModel {
        return SelectRecipientViewModel(
            validationInteractor = scope.get(),
            orderInteractor = scope.get()
        )
    }
}
