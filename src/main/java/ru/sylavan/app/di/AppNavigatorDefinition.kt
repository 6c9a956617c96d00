/*
 * Exposes the scope's Navigator under the narrower AppNavigator type, so code asking for
 * AppNavigator receives that same registered object.
 */
package ru.sylavan.app.di

import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.Navigator

class AppNavigatorDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AppNavigator> {

    companion object {
        @JvmField
        val instance = AppNavigatorDefinition()
    }

    /**
     * The cast throws ClassCastException if the Navigator in scope does not implement
     * AppNavigator.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = scope.get<Navigator>() as AppNavigator
}
