/*
 * No-argument callback with the same body as CloseRevealedItemsAction2; it only delegates to
 * closeAllRevealedItems.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds


/** Закрывает все раскрытые строки корзины. */
class CloseRevealedItemsHandler(private val cartFragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        cartFragment.closeAllRevealedItems()
    }
}
