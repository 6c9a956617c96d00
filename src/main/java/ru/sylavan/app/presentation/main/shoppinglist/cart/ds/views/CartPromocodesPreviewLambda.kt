/*
 * Renders CartPromocodes with a hard-coded list of six codes and a click handler that does
 * nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.runtime.Composable

internal object CartPromocodesPreviewLambda {

    @Composable
    operator fun invoke() = CartPromocodes(
        promocodes = listOf(
            "oawkfowkfowakf", "awofkowafkofwk", "lll",
            "aawdf", "lll", "aawdf"
        ),
        onClick = NoOpCallback.instance
    )
}
