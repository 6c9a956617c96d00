/*
 * Builds the disclaimer view model for Koin from a String passed as the first call-site parameter
 * and the modal alert repository resolved from the container.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.repository.ModalAlertRepository
import ru.sylavan.app.presentation.disclaimer.ds.DisclaimerViewModelDS

internal class DisclaimerViewModelFactory : Function2<Scope, ParametersHolder, DisclaimerViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): DisclaimerViewModelDS {
        return DisclaimerViewModelDS(
            params.elementAt<String>(0, String::class),
            scope.get<ModalAlertRepository>()
        )
    }

    companion object {
        val instance = DisclaimerViewModelFactory()
    }
}
