/*
 * Builds the phone entry view model for Koin entirely from scope definitions; the class is
 * internal, so only its own module can register it.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.auth.enterphone.EnterPhoneViewModelDS

internal class EnterPhoneViewModelDSFactory : (Scope, ParametersHolder) -> EnterPhoneViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EnterPhoneViewModelDS {
        // The last argument is unnamed, so it fills the fifth constructor parameter, and that
        // parameter's type decides what scope.get() resolves.
        return EnterPhoneViewModelDS(
            enterPhoneInteractor = scope.get(),
            configRepository = scope.get(),
            analyticsInteractor = scope.get(),
            authTokenInteractor = scope.get(),
            scope.get()
        )
    }
}
