/*
 * Builds a JalsaNexViewModelDS. The first passed parameter supplies the alert info, and the URL,
 * user and analytics interactors come from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.main.general.home.jalsanex.JalsaNexAlertInfo
import ru.sylavan.app.presentation.main.general.home.jalsanex.ds.JalsaNexViewModelDS

internal object JalsaNexViewModelFactory : Function2<Scope,
    ParametersHolder, JalsaNexViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) :
      JalsaNexViewModelDS  {
    // Index 0 must hold a JalsaNexAlertInfo. As the first argument, it is read before any scope
    // lookup runs.
    return JalsaNexViewModelDS(params.get<JalsaNexAlertInfo>(0),
      scope.get<UrlsInteractor>(), scope.get<UserInteractor>(), 
      scope.get<AnalyticsInteractor>())
  }
}
