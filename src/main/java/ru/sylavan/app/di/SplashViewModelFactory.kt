/*
 * Builds a SplashViewModel. The AppActivityViewModel comes from the caller at index 0, while the
 * config, auth token, context and analytics interactors, a CartManageHelper, a
 * PlatformConsistenceProvider and Moshi are resolved from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import platform.PlatformConsistenceProvider
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.splash.SplashViewModel
import com.squareup.moshi.Moshi

internal object SplashViewModelFactory : Function2<Scope, ParametersHolder, SplashViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder) : SplashViewModel  {
    // the passed parameter is read before any dependency is resolved
    val activityViewModel: AppActivityViewModel = params.get<AppActivityViewModel>(0)
    // The passed view model is the third constructor argument. The seven scope lookups around it
    // run left to right, so the config and auth token lookups happen before it is placed.
    return SplashViewModel(scope.get<ConfigInteractor>(), 
      scope.get<AuthTokenInteractor>(), activityViewModel, 
      scope.get<ContextInteractor>(), scope.get<CartManageHelper>(), 
      scope.get<PlatformConsistenceProvider>(), scope.get<Moshi>(), 
      scope.get<AnalyticsInteractor>())
  }
}
