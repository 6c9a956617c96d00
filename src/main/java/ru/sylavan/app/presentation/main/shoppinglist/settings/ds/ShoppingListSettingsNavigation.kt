/*
 * Navigation events the settings sheet emits, each carrying the affected shopping list. Because
 * the class is sealed with four subclasses, a when over it can be exhaustive.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.ShoppingList

sealed class ShoppingListSettingsNavigation(val shoppingList: ShoppingList) : CommonNavigation {
    class ShoppingListOnboarding(shoppingList: ShoppingList) : ShoppingListSettingsNavigation(shoppingList)
    class ShoppingListEditing(shoppingList: ShoppingList) : ShoppingListSettingsNavigation(shoppingList)
    class ShoppingListDeletion(shoppingList: ShoppingList) : ShoppingListSettingsNavigation(shoppingList)
    class ShoppingListLeaving(shoppingList: ShoppingList) : ShoppingListSettingsNavigation(shoppingList)
}
