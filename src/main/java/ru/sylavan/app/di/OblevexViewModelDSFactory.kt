/*
 * Builds the Oblevex product list view model for Koin, mixing two positional call-site values with
 * nine dependencies resolved from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.catalog.productlist.oblevex.OblevexViewModelDS

class OblevexViewModelDSFactory : (Scope, ParametersHolder) -> OblevexViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OblevexViewModelDS {
        // Callers must pass the activity scope first and the app view model second; each
        // scope.get() is typed by its constructor parameter, so every one of those types needs a
        // definition reachable from this scope.
        return OblevexViewModelDS(
            appActivityScope = parameters.component1(),
            appViewModel = parameters.component2(),
            catalogInteractor = scope.get(),
            contextInteractor = scope.get(),
            analyticsInteractor = scope.get(),
            hapticInteractor = scope.get(),
            cartManageHelper = scope.get(),
            contextRepository = scope.get(),
            ecomAnalyticsInteractor = scope.get(),
            oldEcomAnalyticsInteractor = scope.get(),
            authTokenInteractor = scope.get()
        )
    }
}
