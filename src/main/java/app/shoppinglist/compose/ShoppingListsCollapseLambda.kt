package app.shoppinglist.compose

import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds.ShoppingListsFragmentDS

/**
 * Selects the shopping list item at the given index.
 *
 * @param state - the selected index state,
 * @param index - the index to select.
 */
class ShoppingListsCollapseLambda(
	val state: h2.q1_2,
	val index: Int,
) : () -> Unit {

    override fun invoke() {
        // The index is written unchecked; -1 is the value the select lambda uses for no selection.
        ShoppingListsFragmentDS.selectShoppingListIndex(state, index)
    }
}
