/*
 * Gives out the Navigator from the scope cast to ShoppingListNavigator; the same Navigator
 * definition also feeds the catalog, product and profile navigator factories.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator

object ShoppingListNavigatorFactory : Function2<Scope, ParametersHolder, ShoppingListNavigator> {
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): ShoppingListNavigator = scope.get<Navigator>() as ShoppingListNavigator
}
