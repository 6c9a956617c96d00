package app.shoppinglist.compose

import androidx.compose.runtime.MutableIntState

/**
 * Selects the shopping list item at the given index.
 *
 * @param state - the selected index state,
 * @param index - the index to select.
 */
class ShoppingListsCollapseLambda(
	val state: MutableIntState,
	val index: Int,
) : () -> Unit {

    override fun invoke() {
        // The index is written unchecked; -1 is the value the select lambda uses for no selection.
        state.intValue = index
    }
}
