/*
 * Creates Navigator with no dependencies, and the navigation-interface definitions cast this
 * object.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.presentation.navigation.Navigator

val NavigatorDefinition: Definition<Navigator> = {
    Navigator()
}
