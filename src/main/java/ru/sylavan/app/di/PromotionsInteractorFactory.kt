/*
 * Builds a PromotionsInteractor from the Api, StoresInteractor and UserInteractor found in the
 * Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor

object PromotionsInteractorFactory : Function2<Scope, ParametersHolder, PromotionsInteractor> {
  /**
   * Positional arguments must keep the constructor's order; if any of the three lacks a
   * definition, get throws and so does this.
   */
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): PromotionsInteractor = PromotionsInteractor(
      scope.get<Api>(),
      scope.get<StoresInteractor>(),
      scope.get<UserInteractor>()
  )
}
