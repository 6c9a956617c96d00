/*
 * Composable content that emits no UI at all.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composable

internal val PlaceholderLambda: @Composable () -> Unit = {}
