package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.runtime.Composable

internal object CartPromocodesPreviewLambda {

    @Composable
    operator fun invoke() = CartPromocodes(
        items = listOf(
            "oawkfowkfowakf", "awofkowafkofwk", "lll",
            "aawdf", "lll", "aawdf"
        ),
        onTap = NoOpCallback.instance
    )
}
