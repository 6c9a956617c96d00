/*
 * Returns the scope's Navigator cast to RecipesNavigator. The cast throws ClassCastException when
 * the resolved object does not implement that interface.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.RecipesNavigator

object RecipesNavigatorProvider : Function2<Scope, ParametersHolder, RecipesNavigator> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): RecipesNavigator {
        return scope.get<Navigator>() as RecipesNavigator
    }
}
