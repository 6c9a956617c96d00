package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationViewModelDS

/**
 * Builds the quick registration view model, taking the activity view model from the caller and
 * every interactor from the scope.
 */
class QuickRegistrationViewModelDefinition :
    Lambda<QuickRegistrationViewModelDS>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, QuickRegistrationViewModelDS> {
    companion object {
        @JvmField
        val instance = QuickRegistrationViewModelDefinition()
    }

    /**
     * Callers must pass an AppActivityViewModel at parameter index 0. The interactors are resolved
     * unqualified, so each needs exactly one unnamed binding in the scope.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): QuickRegistrationViewModelDS {
        // the activity view model is passed in as the first definition parameter
        val model = parametersHolder.a<AppActivityViewModel>(AppActivityViewModel::class, 0)
        // Arguments are positional, so their order must follow the constructor's parameter order.
        return QuickRegistrationViewModelDS(
            scope.a<RegisterInteractor>(null, null, RegisterInteractor::class),
            scope.a<AuthTokenInteractor>(null, null, AuthTokenInteractor::class),
            model,
            scope.a<PushTokenInteractor>(null, null, PushTokenInteractor::class),
            scope.a<UrlsInteractor>(null, null, UrlsInteractor::class),
            scope.a<BalanceInteractor>(null, null, BalanceInteractor::class),
            scope.a<AnalyticsInteractor>(null, null, AnalyticsInteractor::class)
        )
    }
}
