/*
 * Supplies a DeclensionInteractor that needs no dependencies; the scope and parameters go unused,
 * and the return type is inferred.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.declension.DeclensionInteractor

object DeclensionInteractorFactory : Function2<Scope, ParametersHolder, DeclensionInteractor> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = DeclensionInteractor()
}
