/*
 * Wraps a MutableState as a function that stores each swipe value it is given, so its readers
 * recompose.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.MutableState
import pridetec.CartSwipeValue

private class CartItemUpdater(
    private val state: MutableState<CartSwipeValue>
) : (CartSwipeValue) -> Unit {
    override fun invoke(value: CartSwipeValue) {
        state.value = value
    }
}
