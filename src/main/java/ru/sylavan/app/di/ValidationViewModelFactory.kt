/*
 * Builds a ValidationViewModel from a CurrentDateProvider and a ValidationInteractor resolved from
 * the Koin scope, ignoring any caller parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import ru.sylavan.app.util.CurrentDateProvider

object ValidationViewModelFactory : Function2<Scope, ParametersHolder, ValidationViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ValidationViewModel {

        val currentDateProvider = scope.get<CurrentDateProvider>()
        val validationInteractor = scope.get<ValidationInteractor>()

        // Arguments follow the ValidationViewModel constructor: the date provider first, then the
        // validation interactor.
        return ValidationViewModel(currentDateProvider, validationInteractor)
    }

}
