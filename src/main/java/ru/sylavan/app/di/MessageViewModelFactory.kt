/*
 * Builds a MessageViewModelDS by pairing the MessageListSharedViewModel passed at index 0 with the
 * AnalyticsInteractor from the scope. The parameter is read first because it is the leading
 * constructor argument.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel
import ru.sylavan.app.presentation.messages.detailed.ds.MessageViewModelDS

internal object MessageViewModelFactory : Function2<Scope, ParametersHolder, MessageViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) : MessageViewModelDS  {
    return MessageViewModelDS(params.get<MessageListSharedViewModel>(0),
      scope.get<AnalyticsInteractor>())
  }
}
