/*
 * Zero-argument callback that makes the captured shopping list the default through the fragment's
 * flowViewModel.
 */
package ys

import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.cart.ShoppingListMainFragmentDS

class SetDefaultListAction(private val fragment: ShoppingListMainFragmentDS, private val list: ShoppingList) : () -> Unit {
    override fun invoke() {
        // flowViewModel is read when the action runs, not when it is built.
        fragment.flowViewModel.setDefaultList(list)
    }
}
