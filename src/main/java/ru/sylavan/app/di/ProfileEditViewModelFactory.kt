/*
 * Builds a ProfileEditViewModelDS. The caller passes the AppActivityViewModel at index 0, while
 * the user, auth token, URL, push token and analytics interactors, plus a CurrentDateProvider, are
 * resolved from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.profile.edit.ds.ProfileEditViewModelDS
import ru.sylavan.app.util.CurrentDateProvider

internal object ProfileEditViewModelFactory : Function2<Scope, ParametersHolder, ProfileEditViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) : ProfileEditViewModelDS  {
    // the passed parameter is read before any dependency is resolved
    val activityViewModel: AppActivityViewModel = params.get<AppActivityViewModel>(0)
    // The activity view model goes last in the constructor, after all six scope lookups, which run
    // left to right in the order written.
    return ProfileEditViewModelDS(scope.get<UserInteractor>(), 
      scope.get<AuthTokenInteractor>(), scope.get<UrlsInteractor>(), 
      scope.get<CurrentDateProvider>(), scope.get<PushTokenInteractor>(), 
      scope.get<AnalyticsInteractor>(), activityViewModel)
  }
}
