/*
 * Builds the phone confirmation view model for Koin from two call-site parameters, the phone
 * string and the AppActivityViewModel, plus seven interactors resolved from the container.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.confirm.ConfirmPhoneViewModelDS

internal class ConfirmPhoneViewModelFactory : Function2<Scope, ParametersHolder, ConfirmPhoneViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmPhoneViewModelDS {
        // Both parameters are read by index, so the caller's order is fixed: the phone String
        // first, the AppActivityViewModel second. Passing them in the other order fails at
        // creation, when the values are cast to these types.
        val phone = params.elementAt<String>(0, String::class)
        val appActivityViewModel = params.elementAt<AppActivityViewModel>(1, AppActivityViewModel::class)
        // The AppActivityViewModel is read before this call but goes in as the last argument,
        // after the seven interactors, to match the constructor's order.
        return ConfirmPhoneViewModelDS(
            phone,
            scope.get<ConfirmPhoneInteractor>(),
            scope.get<RequestCodeInteractor>(),
            scope.get<AuthTokenInteractor>(),
            scope.get<PushTokenInteractor>(),
            scope.get<ValidationInteractor>(),
            scope.get<BalanceInteractor>(),
            scope.get<AnalyticsInteractor>(),
            appActivityViewModel
        )
    }

    companion object {
        val instance = ConfirmPhoneViewModelFactory()
    }
}
