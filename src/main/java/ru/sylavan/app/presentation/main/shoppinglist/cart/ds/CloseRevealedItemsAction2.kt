package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Hides any swipe-revealed cart rows when invoked; it adds no behaviour of its own beyond that
 * call.
 */
class CloseRevealedItemsAction2(private val cartFragment: CartFragmentDS) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        closeAllRevealedItems(cartFragment)
    }
}
