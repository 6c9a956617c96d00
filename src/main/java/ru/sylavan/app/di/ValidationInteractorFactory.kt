/*
 * Supplies a ValidationInteractor, which takes no constructor arguments; neither the scope nor the
 * injection parameters are read.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.validation.ValidationInteractor

object ValidationInteractorFactory : Function2<Scope, ParametersHolder, ValidationInteractor> {
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): ValidationInteractor = ValidationInteractor()
}
