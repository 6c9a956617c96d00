/*
 * Builds a MessageListViewModelDS by combining a shared view model passed by the caller with four
 * interactors resolved from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel
import ru.sylavan.app.presentation.messages.list.ds.MessageListViewModelDS

internal object MessageListViewModelFactory : Function2<Scope, ParametersHolder, MessageListViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) : MessageListViewModelDS  {
    // MessageViewModelFactory reads the same type at index 0, so callers of both factories pass a
    // MessageListSharedViewModel first. The haptic, messages, auth token and analytics lookups
    // then run left to right.
    return MessageListViewModelDS(params.get<MessageListSharedViewModel>(0), 
      scope.get<HapticInteractor>(), scope.get<MessagesInteractor>(), 
      scope.get<AuthTokenInteractor>(), scope.get<AnalyticsInteractor>())
  }
}
