/*
 * Creates RootCheckerRepositoryImpl around the ConfigRepository resolved from the Koin scope; the
 * declared return type is the implementation class itself, not an interface.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.repository.RootCheckerRepositoryImpl
import ru.sylavan.app.domain.repository.ConfigRepository

object RootCheckerRepositoryDefinition : Function2<Scope, ParametersHolder, RootCheckerRepositoryImpl> {
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): RootCheckerRepositoryImpl = RootCheckerRepositoryImpl(scope.get<ConfigRepository>())
}
