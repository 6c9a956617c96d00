/*
 * Wraps the RecipesApi resolved from the Koin scope in a RecipesRepositoryImpl and returns the
 * concrete implementation type rather than an interface.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.RecipesApi
import ru.sylavan.app.data.repository.RecipesRepositoryImpl

object RecipesRepositoryImplProvider : Function2<Scope, ParametersHolder, RecipesRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = RecipesRepositoryImpl(scope.get<RecipesApi>())
}
