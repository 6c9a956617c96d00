/*
 * Returns the shared Navigator cast to MoreNavigator. This only succeeds when the registered
 * Navigator also implements that interface.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.MoreNavigator
import ru.sylavan.app.presentation.navigation.Navigator

object MoreNavigatorDefinition: Function2<Scope, ParametersHolder, MoreNavigator> {
    override fun invoke(parent: Scope, parametersHolder: ParametersHolder) =
        parent.get<Navigator>() as MoreNavigator
}
