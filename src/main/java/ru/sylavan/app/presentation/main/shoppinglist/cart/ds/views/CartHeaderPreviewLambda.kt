/*
 * Renders CartHeader with a fixed placeholder title and a click handler that does nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.runtime.Composable

internal object CartHeaderPreviewLambda {
    @Composable
    operator fun invoke() = CartHeader(
        title = "title",
        onClearAllClick = NoOpAction.instance
    )
}
