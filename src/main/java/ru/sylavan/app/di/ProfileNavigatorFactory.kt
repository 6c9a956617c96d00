/*
 * Returns the scope's Navigator viewed as a ProfileNavigator; the cast throws ClassCastException
 * when the registered Navigator lacks that interface.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.ProfileNavigator

object ProfileNavigatorFactory : Function2<Scope, ParametersHolder, ProfileNavigator> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileNavigator =
      scope.get<Navigator>() as ProfileNavigator
}
