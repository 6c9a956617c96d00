/*
 * Builds a CardViewModelDS for Koin-style injection, taking the resolving scope and the caller's
 * parameters and returning a new instance on each call. Two values come from the caller by
 * position, and the rest are looked up in the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.card.ds.CardViewModelDS

internal object CardViewModelFactory : Function2<Scope, ParametersHolder, CardViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) : CardViewModelDS  {
    // the passed parameters are read before any dependency is resolved
    val flag: Boolean = params.get<Boolean>(0)
    val activityViewModel: AppActivityViewModel = params.get<AppActivityViewModel>(1)
    return CardViewModelDS(flag, 
      scope.get<BalanceInteractor>(), scope.get<CardsInteractor>(), 
      scope.get<AnalyticsInteractor>(), scope.get<ConfigInteractor>(), 
      activityViewModel, scope.get<ConfigRepository>())
  }
}
