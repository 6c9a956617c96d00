/*
 * Builds the SolmeTec review view model for Koin from an AppActivityViewModel passed as the first
 * call-site parameter and six interactors resolved from the container.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewViewModelDS

internal class SolmeTecReviewViewModelFactory : Function2<Scope, ParametersHolder, SolmeTecReviewViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): SolmeTecReviewViewModelDS {
        // The parameter is read before the constructor call but goes in sixth, between the balance
        // and analytics interactors, to match the constructor's order. Creation fails if the
        // caller passes nothing at index 0. The module's SolmeTecReviewViewModel definition also
        // expects the AppActivityViewModel first.
        val appActivityViewModel = params.elementAt<AppActivityViewModel>(0, AppActivityViewModel::class)
        return SolmeTecReviewViewModelDS(
            scope.get<RegisterInteractor>(),
            scope.get<AuthTokenInteractor>(),
            scope.get<UrlsInteractor>(),
            scope.get<PushTokenInteractor>(),
            scope.get<BalanceInteractor>(),
            appActivityViewModel,
            scope.get<AnalyticsInteractor>()
        )
    }

    companion object {
        val instance = SolmeTecReviewViewModelFactory()
    }
}
