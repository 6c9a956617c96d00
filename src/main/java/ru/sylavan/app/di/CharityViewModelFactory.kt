/*
 * Builds the charity view model for Koin, taking the AppActivityViewModel from the caller's
 * parameters and four interactors from the container.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.charity.CharityInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.charity.ds.CharityViewModelDS

internal class CharityViewModelFactory : Function2<Scope, ParametersHolder, CharityViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): CharityViewModelDS {
        // The caller must pass the AppActivityViewModel as parameter 0. The validation, charity,
        // balance and analytics interactors are looked up in the scope Koin passes in, and
        // creation fails if any of them has no definition.
        return CharityViewModelDS(
            params.elementAt<AppActivityViewModel>(0, AppActivityViewModel::class),
            scope.get<ValidationInteractor>(),
            scope.get<CharityInteractor>(),
            scope.get<BalanceInteractor>(),
            scope.get<AnalyticsInteractor>()
        )
    }

    companion object {
        val instance = CharityViewModelFactory()
    }
}
