package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Закрывает все раскрытые строки корзины. */
class CloseRevealedItemsHandler(private val cartFragment: CartFragmentDS) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Same behaviour as CloseRevealedItemsAction2, kept as a separate type for another call site.
     */
    override fun invoke() {
        closeAllRevealedItems(cartFragment)
    }
}
