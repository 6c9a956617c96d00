/*
 * Navigation events for the shopping lists screen: renaming, or deleting one list.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.ShoppingList

sealed interface ShoppingListNavigation : CommonNavigation {
    object ShoppingListRenaming : ShoppingListNavigation

    /**
     * Carries the target list; renaming carries none.
     */
    class ShoppingListDeletion(val shoppingList: ShoppingList) : ShoppingListNavigation
}
