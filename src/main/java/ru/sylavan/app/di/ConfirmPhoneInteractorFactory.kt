/*
 * Builds a ConfirmPhoneInteractor from the Api, ConfigRepository and AuthTokenInteractor resolved
 * from the Koin scope; passed parameters are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.ConfigRepository

object ConfirmPhoneInteractorFactory : Function2<Scope, ParametersHolder, ConfirmPhoneInteractor> {
  /**
   * Arguments are positional, so their order must match the constructor; a missing definition
   * makes Koin's get throw.
   */
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): ConfirmPhoneInteractor = ConfirmPhoneInteractor(
      scope.get<Api>(),
      scope.get<ConfigRepository>(),
      scope.get<AuthTokenInteractor>()
  )
}
