/*
 * Builds a CartOnboardingViewModelDS from the ConfigRepository found in the given scope and
 * ignores the caller's parameters, creating a new instance per call.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.onboarding.CartOnboardingViewModelDS

internal object CartOnboardingViewModelFactory : Function2<Scope,
    ParametersHolder, CartOnboardingViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) : CartOnboardingViewModelDS  {
    return CartOnboardingViewModelDS(scope.get<ConfigRepository>())
  }
}
