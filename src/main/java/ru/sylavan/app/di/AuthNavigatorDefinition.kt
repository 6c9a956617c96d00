/*
 * Hands out the scope's registered Navigator typed as AuthNavigator, without building a new
 * navigator.
 */
package ru.sylavan.app.di

import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.navigation.Navigator

class AuthNavigatorDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AuthNavigator> {

    companion object {
        @JvmField
        val instance = AuthNavigatorDefinition()
    }

    /**
     * The unchecked-at-compile-time cast throws ClassCastException when the resolved Navigator is
     * not also an AuthNavigator.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = scope.get<Navigator>() as AuthNavigator
}
