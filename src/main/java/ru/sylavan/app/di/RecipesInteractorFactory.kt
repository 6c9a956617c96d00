/*
 * Creates a RecipesInteractor from the recipes repository, the database repository and
 * AuthTokenInteractor, all fetched from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.domain.repository.RecipesRepository

object RecipesInteractorFactory : Function2<Scope, ParametersHolder, RecipesInteractor> {
  /**
   * Arguments are positional and must follow the constructor order; ParametersHolder values are
   * not used.
   */
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): RecipesInteractor = RecipesInteractor(
      scope.get<RecipesRepository>(),
      scope.get<DatabaseRepository>(),
      scope.get<AuthTokenInteractor>()
  )
}
