/*
 * Wraps a composable lambda in a class whose composable invoke runs that content in the caller's
 * composition.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composable

internal class CartComposableWrapper(private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        this@CartComposableWrapper.content.invoke()
    }
}
