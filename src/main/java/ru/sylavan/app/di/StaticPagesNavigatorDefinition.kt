/*
 * Supplies the resolved Navigator as StaticPagesNavigator by a cast that throws ClassCastException
 * if Navigator does not implement it.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.presentation.navigation.Navigator
import ru.sylavan.app.presentation.navigation.StaticPagesNavigator

val StaticPagesNavigatorDefinition: Definition<StaticPagesNavigator> = {
    this.get<Navigator>() as StaticPagesNavigator
}
