/*
 * Returns the scope's Navigator cast to GeneralNavigator, as the recipes, scanner and stores
 * navigator providers also do with that type.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.GeneralNavigator
import ru.sylavan.app.presentation.navigation.Navigator

object GeneralNavigatorProvider : Function2<Scope, ParametersHolder, GeneralNavigator> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): GeneralNavigator {
        // If the resolved object does not implement GeneralNavigator, the cast throws
        // ClassCastException.
        return scope.get<Navigator>() as GeneralNavigator
    }
}
