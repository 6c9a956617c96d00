package app.shoppinglist.compose

import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds.ShoppingListsFragmentDS

/**
 * Click on a shopping list item.
 *
 * Resets the selected shopping list index and then passes the list to onSelect.
 *
 */
class ShoppingListSelectLambda(
    val onSelect: (ShoppingList) -> Unit,
    val list: ShoppingList,
    val state: h2.q1_2,
) : () -> Unit {

    override fun invoke() {
        // The selected index is reset to -1 before onSelect runs, so the handler sees no item
        // selected.
        ShoppingListsFragmentDS.selectShoppingListIndex(state, -1)
        onSelect(list)
    }
}
