/*
 * Wraps a MutableState as a function that replaces the held screen state with each value passed
 * in.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.MutableState

private class CartStateUpdater(
    private val state: MutableState<CartScreenState>
) : (CartScreenState) -> Unit {
    override fun invoke(newState: CartScreenState) {
        state.value = newState
    }
}
