/*
 * Builds a ShoppingListOnboardingBottomSheetViewModelDS solely from scope lookups, without reading
 * any passed parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds.ShoppingListOnboardingBottomSheetViewModelDS
import ru.sylavan.app.presentation.navigation.AppNavigator

internal object ShoppingListOnboardingBottomSheetViewModelFactory : Function2<Scope,
    ParametersHolder, ShoppingListOnboardingBottomSheetViewModelDS> {
  override fun invoke(scope: Scope, params: ParametersHolder) :
      ShoppingListOnboardingBottomSheetViewModelDS  {
    // The dependencies resolve in this order: navigator, then cached context repository, then
    // config interactor. A missing definition for any of them stops construction.
    return ShoppingListOnboardingBottomSheetViewModelDS(scope.get<AppNavigator>(), 
      scope.get<CachedContextRepository>(), scope.get<ConfigInteractor>())
  }
}
