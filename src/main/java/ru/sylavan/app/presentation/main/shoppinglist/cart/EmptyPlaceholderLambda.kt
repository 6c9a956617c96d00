package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.runtime.Composable

/**
 * Shared no-op slot, so callers need not allocate a fresh empty lambda.
 */
object EmptyPlaceholderLambda {

    // Content slot that draws nothing.
    val instance: @Composable () -> Unit = {}
}
