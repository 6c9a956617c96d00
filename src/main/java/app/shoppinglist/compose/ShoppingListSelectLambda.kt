package app.shoppinglist.compose

import androidx.compose.runtime.MutableIntState
import ru.sylavan.app.domain.model.ShoppingList

/**
 * Click on a shopping list item.
 *
 * Resets the selected shopping list index and then passes the list to onSelect.
 *
 */
class ShoppingListSelectLambda(
    val onSelect: (ShoppingList) -> Unit,
    val list: ShoppingList,
    val state: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        // The selected index is reset to -1 before onSelect runs, so the handler sees no item
        // selected.
        state.intValue = -1
        onSelect(list)
    }
}
