/*
 * Returns the scope's Navigator cast to StoresNavigator, and the cast throws ClassCastException if
 * the object does not implement it.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.StoresNavigator

object StoresNavigatorProvider : Function2<Scope, ParametersHolder, StoresNavigator> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): StoresNavigator {
        return scope.get<Navigator>() as StoresNavigator
    }
}
