/*
 * Creates a SelectStoreViewModel for Koin from three caller-supplied values plus six dependencies
 * resolved from the scope. The caller values are the AppActivityViewModel, a Boolean and a String,
 * at positions 0, 1 and 2. They are read by position, so parametersOf must pass exactly these
 * types in this order.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.location.LocationInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.selectstore.SelectStoreViewModel

class SelectStoreViewModelFactory : Function2<Scope, ParametersHolder, SelectStoreViewModel> {

    companion object {
        /**
         * One shared stateless instance.
         */
        @JvmField
        val instance = SelectStoreViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectStoreViewModel {
        // caller-supplied arguments at positions 0..2
        val appActivityViewModel = parameters.get<AppActivityViewModel>(0)
        val flag = parameters.get<Boolean>(1)
        val text = parameters.get<String>(2)
        // Caller values go first in the constructor, then the scope-resolved dependencies, in the
        // same order as the reads above.
        return SelectStoreViewModel(
            appActivityViewModel,
            flag,
            text,
            scope.get<StoresInteractor>(),
            scope.get<LocationInteractor>(),
            scope.get<UserInteractor>(),
            scope.get<AnalyticsInteractor>(),
            scope.get<AuthTokenInteractor>(),
            scope.get<CachedContextRepository>()
        )
    }
}
