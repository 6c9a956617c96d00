/*
 * Builds a ModalAlertInteractor over the ModalAlertRepository from the scope; that repository's
 * own definition decides which implementation arrives here.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.modalalert.ModalAlertInteractor
import ru.sylavan.app.domain.repository.ModalAlertRepository

object ModalAlertInteractorFactory : Function2<Scope, ParametersHolder, ModalAlertInteractor> {
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): ModalAlertInteractor = ModalAlertInteractor(repository = scope.get<ModalAlertRepository>())
}
