/*
 * Returns the resolved Navigator cast to FeedbackNavigator, and the cast fails at runtime if
 * Navigator lacks that interface.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.presentation.navigation.FeedbackNavigator
import ru.sylavan.app.presentation.navigation.Navigator

val FeedbackNavigatorDefinition: Definition<FeedbackNavigator> = {
    this.get<Navigator>() as FeedbackNavigator
}
