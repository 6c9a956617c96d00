/*
 * Returns the scope's Navigator cast to ScannerNavigator. A Navigator that lacks this interface
 * makes the cast throw ClassCastException.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.ScannerNavigator

object ScannerNavigatorProvider : Function2<Scope, ParametersHolder, ScannerNavigator> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ScannerNavigator {
        return scope.get<Navigator>() as ScannerNavigator
    }
}
