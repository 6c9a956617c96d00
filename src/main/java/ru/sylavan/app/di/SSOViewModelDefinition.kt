/*
 * Builds the SSO view model, taking the activity view model from the caller and the SSO
 * repository, phone confirmation, balance and push token dependencies from the scope.
 */
package ru.sylavan.app.di

import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.repository.SSORepository
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.sso.SSOViewModelDS

class SSOViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SSOViewModelDS> {

    companion object {
        @JvmField
        val instance = SSOViewModelDefinition()
    }

    /**
     * The activity view model must be passed as parameter 0, and resolution fails if it is missing
     * or of another type, while the other four dependencies are looked up by type in the scope.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = SSOViewModelDS(
        appActivityViewModel = parametersHolder.get<AppActivityViewModel>(0),
        ssoRepository = scope.get<SSORepository>(),
        confirmPhoneInteractor = scope.get<ConfirmPhoneInteractor>(),
        balanceInteractor = scope.get<BalanceInteractor>(),
        pushTokenInteractor = scope.get<PushTokenInteractor>(),
    )
}
