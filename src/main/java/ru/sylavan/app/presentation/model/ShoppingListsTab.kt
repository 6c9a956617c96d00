/*
 * Describes the shopping-lists tab. Its fragment getter builds a new flow fragment on every read,
 * using isOnlineContext as it is at that moment.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowFragment

class ShoppingListsTab(var isOnlineContext: Boolean = false) : TabItem() {

    override val tag = "ShoppingListsTab"
    override val itemId = R.id.shopping_lists
    override val fragment: ShoppingListsFlowFragment
        get() = ShoppingListsFlowFragment.create(isOnlineContext)
}
