/*
 * A no-argument action visible across the module that asks the fragment to close its revealed
 * items.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0

internal class CloseRevealedItemsAction2(
    private val fragment: ShoppingListMainFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.closeAllRevealedItems()
    }
}
