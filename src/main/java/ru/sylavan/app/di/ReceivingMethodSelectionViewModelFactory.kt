/*
 * Builds a ReceivingMethodSelectionViewModel from only the AppNavigator in the given scope. It
 * ignores the caller's parameters and returns a new instance on each call.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.receivingmethodselection.ReceivingMethodSelectionViewModel

internal object ReceivingMethodSelectionViewModelFactory : Function2<Scope,
    ParametersHolder, ReceivingMethodSelectionViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder) :
      ReceivingMethodSelectionViewModel  {
    return ReceivingMethodSelectionViewModel(scope.get<AppNavigator>())
  }
}
