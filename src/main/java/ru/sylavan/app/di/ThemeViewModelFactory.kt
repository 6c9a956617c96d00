/*
 * Builds a ThemeViewModel from the ConfigInteractor and AnalyticsInteractor in the given scope and
 * reads none of the caller's parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.presentation.settings.root.ThemeViewModel

internal object ThemeViewModelFactory : Function2<Scope, ParametersHolder, ThemeViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder) : ThemeViewModel  {
    return ThemeViewModel(scope.get<ConfigInteractor>(), scope.get<AnalyticsInteractor>())
  }
}
