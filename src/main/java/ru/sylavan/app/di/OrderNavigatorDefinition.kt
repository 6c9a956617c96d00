/*
 * Casts the container's Navigator to OrderNavigator, and the cast throws if Navigator does not
 * implement it.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.OrderNavigator

val OrderNavigatorDefinition: Definition<OrderNavigator> = {
    this.get<Navigator>() as OrderNavigator
}
