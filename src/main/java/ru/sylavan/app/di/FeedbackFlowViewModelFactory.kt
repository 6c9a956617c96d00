/*
 * Builds a FeedbackFlowViewModelDS purely from scope lookups and ignores any parameters the caller
 * passes.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.feedback.FeedbackInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS

internal object FeedbackFlowViewModelFactory : Function2<Scope, ParametersHolder, FeedbackFlowViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) : FeedbackFlowViewModelDS  {
    // The six dependencies are resolved left to right in constructor order. If any one of them has
    // no definition in the scope, the lookup throws and no instance is built.
    return FeedbackFlowViewModelDS(scope.get<ValidationInteractor>(), 
      scope.get<UrlsInteractor>(), scope.get<StoresInteractor>(), 
      scope.get<CachedContextRepository>(), scope.get<FeedbackInteractor>(), 
      scope.get<AnalyticsInteractor>())
  }
}
