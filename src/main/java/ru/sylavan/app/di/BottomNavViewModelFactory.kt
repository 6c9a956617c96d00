/*
 * Builds BottomNavViewModel from five collaborators, each resolved from the Koin scope by the type
 * of its constructor parameter. No call-site parameters are read, so each instance depends only on
 * what the scope provides.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.BottomNavViewModel

class BottomNavViewModelFactory : Function2<Scope, ParametersHolder, BottomNavViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BottomNavViewModel {
        return BottomNavViewModel(
            analyticsInteractor = scope.get(),
            authTokenInteractor = scope.get(),
            contextInteractor = scope.get(),
            contextRepository = scope.get(),
            cartManageHelper = scope.get()
        )
    }
}
