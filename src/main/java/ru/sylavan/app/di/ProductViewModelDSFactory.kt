/*
 * Builds the design-system product view model for Koin, taking four values by position from the
 * call site and resolving ten dependencies from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.product.root.designsystem.ProductViewModelDS

class ProductViewModelDSFactory : (Scope, ParametersHolder) -> ProductViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductViewModelDS {
        // Callers must pass, in this order, the initial product parameters, the app view model,
        // the ralvaTiaViewModel and the activity scope; component4 reads the fourth value, so
        // passing fewer makes construction fail.
        return ProductViewModelDS(
            initialProductParameters = parameters.component1(),
            appViewModel = parameters.component2(),
            ralvaTiaViewModel = parameters.component3(),
            appActivityScope = parameters.component4(),
            catalogInteractor = scope.get(),
            analyticsInteractor = scope.get(),
            cartManageHelper = scope.get(),
            hapticInteractor = scope.get(),
            authTokenInteractor = scope.get(),
            ecomAnalyticsInteractor = scope.get(),
            oldEcomAnalyticsInteractor = scope.get(),
            contextInteractor = scope.get(),
            contextRepository = scope.get(),
            configRepository = scope.get()
        )
    }
}
