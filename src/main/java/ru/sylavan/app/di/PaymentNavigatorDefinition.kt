/*
 * Returns the registered Navigator cast to PaymentNavigator, so that one Navigator object serves
 * payment navigation too.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.PaymentNavigator

object PaymentNavigatorDefinition: Function2<Scope, ParametersHolder, PaymentNavigator> {
    override fun invoke(parent: Scope, parametersHolder: ParametersHolder) = parent.get<Navigator>() as PaymentNavigator
}
