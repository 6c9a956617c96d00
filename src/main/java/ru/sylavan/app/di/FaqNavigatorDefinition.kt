/*
 * Exposes the registered Navigator as a FaqNavigator by casting it. The cast throws
 * ClassCastException if that Navigator does not implement FaqNavigator.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.FaqNavigator
import ru.sylavan.app.presentation.navigation.Navigator

object FaqNavigatorDefinition: Function2<Scope, ParametersHolder, FaqNavigator> {
    override fun invoke(parent: Scope, parametersHolder: ParametersHolder) = parent.get<Navigator>() as FaqNavigator
}
