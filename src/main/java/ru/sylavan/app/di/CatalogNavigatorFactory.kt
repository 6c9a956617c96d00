/*
 * Exposes the Navigator resolved from the scope as a CatalogNavigator; the cast throws
 * ClassCastException if the registered Navigator does not implement CatalogNavigator.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.CatalogNavigator
import ru.sylavan.app.presentation.navigation.Navigator

object CatalogNavigatorFactory : Function2<Scope, ParametersHolder, CatalogNavigator> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogNavigator =
      scope.get<Navigator>() as CatalogNavigator
}
