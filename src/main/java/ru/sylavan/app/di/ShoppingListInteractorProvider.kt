/*
 * Builds a ShoppingListInteractor from five scope lookups. They are the local DatabaseRepository,
 * the ConfigRepository, a CurrentDateProvider for the current date, the Api repository and the
 * AuthTokenInteractor.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.util.CurrentDateProvider

object ShoppingListInteractorProvider : Function2<Scope, ParametersHolder, ShoppingListInteractor> {
    /**
     * Lookups run in argument order, and a missing definition for any of the five stops
     * construction with a Koin resolution error.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = ShoppingListInteractor(
        scope.get<DatabaseRepository>(),
        scope.get<ConfigRepository>(),
        scope.get<CurrentDateProvider>(),
        scope.get<Api>(),
        scope.get<AuthTokenInteractor>(),
    )
}
