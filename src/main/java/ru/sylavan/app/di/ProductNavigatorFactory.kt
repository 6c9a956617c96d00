/*
 * Resolves the Navigator definition and casts it to ProductNavigator, so the class registered as
 * Navigator must also implement ProductNavigator or resolution fails.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.ProductNavigator

object ProductNavigatorFactory : Function2<Scope, ParametersHolder, ProductNavigator> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProductNavigator =
      scope.get<Navigator>() as ProductNavigator
}
