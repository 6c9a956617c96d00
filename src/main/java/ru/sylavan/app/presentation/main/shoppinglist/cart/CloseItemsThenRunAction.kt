/*
 * Wraps a callback so that the fragment's revealed items are closed first and the callback runs
 * only afterwards.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0

private class CloseItemsThenRunAction(
    private val fragment: ShoppingListMainFragmentDS,
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        fragment.closeAllRevealedItems()
        callback()
    }
}
