/*
 * Supplies a RequestCodeInteractor whose only dependency is the Api resolved from the Koin scope;
 * any parameters given at injection are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.repository.Api

object RequestCodeInteractorFactory : Function2<Scope, ParametersHolder, RequestCodeInteractor> {
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): RequestCodeInteractor = RequestCodeInteractor(scope.get<Api>())
}
