/*
 * Builds a CartInteractor for Koin from the Api and EcomAnalyticsInteractor found in the
 * requesting scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.shoppinglist.CartInteractor

internal class CartInteractorDefinition : (Scope, ParametersHolder) -> CartInteractor {
    /**
     * Supplied parameters are ignored; arguments follow constructor order, and a missing
     * registration makes get throw at resolution.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CartInteractor = CartInteractor(
        scope.get<Api>(),
        scope.get<EcomAnalyticsInteractor>(),
    )

    companion object {
        val instance = CartInteractorDefinition()
    }
}
