/*
 * Assembles the quick registration view model from one caller-supplied parameter, the activity
 * view model, and six interactors resolved from the scope, covering registration, auth tokens,
 * push tokens, URLs, balance and analytics.
 */
package ru.sylavan.app.di

import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationViewModelDS

class QuickRegistrationViewModelDefinition :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, QuickRegistrationViewModelDS> {
    companion object {
        @JvmField
        val instance = QuickRegistrationViewModelDefinition()
    }

    /**
     * Reading the parameter first means a call without parameters fails before any scope lookups
     * are made.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): QuickRegistrationViewModelDS {
        // the activity view model is passed in as the first definition parameter
        val model = parametersHolder.get<AppActivityViewModel>(0)
        // Constructor arguments are positional, so this order must match the
        // QuickRegistrationViewModelDS constructor, and each interactor is resolved by its type.
        return QuickRegistrationViewModelDS(
            scope.get<RegisterInteractor>(),
            scope.get<AuthTokenInteractor>(),
            model,
            scope.get<PushTokenInteractor>(),
            scope.get<UrlsInteractor>(),
            scope.get<BalanceInteractor>(),
            scope.get<AnalyticsInteractor>()
        )
    }
}
