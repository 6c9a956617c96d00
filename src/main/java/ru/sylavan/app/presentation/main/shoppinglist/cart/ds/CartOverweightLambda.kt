/*
 * Binds the UiState given at construction to the overweight callback, passing its overweight value
 * and message, either of which may be null.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract

internal class CartOverweightLambda(
    private val onOverweight: (Float?, String?) -> Unit,
    private val state: CartContract.UiState
) : () -> Unit {
    override fun invoke() {
        onOverweight(state.overweight, state.overweightMessage)
    }
}
