/*
 * Exposes the container's Navigator as FavoriteNavigation by casting it, and resolution throws
 * ClassCastException if Navigator does not implement that interface.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.presentation.navigation.FavoriteNavigation
import ru.sylavan.app.presentation.navigation.Navigator

val FavoriteNavigationDefinition: Definition<FavoriteNavigation> = {
    this.get<Navigator>() as FavoriteNavigation
}
