/*
 * Builds a ReceiverInfoViewModelDS from the single ReceiverInteractor in the given scope and
 * leaves the passed parameters unread.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.receivers.ReceiverInteractor
import ru.sylavan.app.presentation.profile.receivers.ds.ReceiverInfoViewModelDS

internal object ReceiverInfoViewModelFactory : Function2<Scope, ParametersHolder, ReceiverInfoViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) : ReceiverInfoViewModelDS  {
    return ReceiverInfoViewModelDS(scope.get<ReceiverInteractor>())
  }
}
