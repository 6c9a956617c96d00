/*
 * Builds an OnboardingViewModelDS from the AppNavigator, ConfigInteractor and AnalyticsInteractor
 * in the given scope. Nothing is read from the passed parameters, so callers need not supply any,
 * and each call returns a new instance.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.onboarding.ds.OnboardingViewModelDS

internal object OnboardingViewModelFactory : Function2<Scope, ParametersHolder, OnboardingViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) : OnboardingViewModelDS  {
    return OnboardingViewModelDS(scope.get<AppNavigator>(), 
      scope.get<ConfigInteractor>(), scope.get<AnalyticsInteractor>())
  }
}
