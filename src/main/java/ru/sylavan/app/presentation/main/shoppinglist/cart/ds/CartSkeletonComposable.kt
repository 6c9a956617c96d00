/*
 * A composable wrapper that draws the fragment's CartSkeletonScreen inside the caller's
 * composition.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composable

internal class CartSkeletonComposable(private val fragment: CartFragmentDS) {
    @Composable
    operator fun invoke() {
        fragment.CartSkeletonScreen()
    }
}
