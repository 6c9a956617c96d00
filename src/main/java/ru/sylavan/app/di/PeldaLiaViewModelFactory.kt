/*
 * Builds a PeldaLiaViewModel, which has the largest constructor here. Two view models arrive from
 * the caller as positional parameters, and ten further dependencies, including SharedPreferences
 * and a Moshi instance, are resolved from the scope.
 */
package ru.sylavan.app.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.location.LocationInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import com.squareup.moshi.Moshi

internal object PeldaLiaViewModelFactory : Function2<Scope, ParametersHolder, PeldaLiaViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder) : PeldaLiaViewModel  {
    // the passed parameters are read before any dependency is resolved
    val activityViewModel: AppActivityViewModel = params.get<AppActivityViewModel>(0)
    // Index 0 must be the AppActivityViewModel and index 1 the BottomNavViewModel, so callers must
    // pass them in exactly this order.
    val bottomNavViewModel: BottomNavViewModel = params.get<BottomNavViewModel>(1)
    // The two passed view models fill the fifth and eleventh constructor slots. All remaining
    // arguments are scope lookups resolved left to right, and a missing definition for any of them
    // throws before the view model exists.
    return PeldaLiaViewModel(scope.get<AppNavigator>(), 
      scope.get<UserInteractor>(), scope.get<ContextInteractor>(), 
      scope.get<StoresInteractor>(), activityViewModel, 
      scope.get<AddressInteractor>(), scope.get<SharedPreferences>(), 
      scope.get<AnalyticsInteractor>(), scope.get<LocationInteractor>(), 
      scope.get<Moshi>(), bottomNavViewModel, 
      scope.get<CachedContextRepository>())
  }
}
