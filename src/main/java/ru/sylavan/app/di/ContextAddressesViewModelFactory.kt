/*
 * Builds a ContextAddressesViewModel from the ContextInteractor and StoresInteractor in the given
 * scope, in that constructor order. Parameters passed by the caller are never read, so none need
 * be supplied.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel

internal object ContextAddressesViewModelFactory : Function2<Scope, ParametersHolder, ContextAddressesViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder) : ContextAddressesViewModel  {
    return ContextAddressesViewModel(scope.get<ContextInteractor>(), scope.get<StoresInteractor>())
  }
}
