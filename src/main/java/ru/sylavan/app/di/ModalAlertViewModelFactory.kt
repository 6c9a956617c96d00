/*
 * Gives Koin a definition that builds the modal alert view model from the container's modal alert
 * interactor, with no call-site parameters. The module registers it under a name qualifier.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.modalalert.ModalAlertInteractor
import ru.sylavan.app.presentation.modalalert.ModalAlertViewModel

internal class ModalAlertViewModelFactory : Function2<Scope, ParametersHolder, ModalAlertViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ModalAlertViewModel {
        return ModalAlertViewModel(
            scope.get<ModalAlertInteractor>()
        )
    }

    companion object {
        val instance = ModalAlertViewModelFactory()
    }
}
