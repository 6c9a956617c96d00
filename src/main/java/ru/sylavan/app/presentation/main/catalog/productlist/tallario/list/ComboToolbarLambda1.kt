/*
 * Lazy-list item content that composes only a PlaceholderBox with a null argument.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.PlaceholderBox

val ComboToolbarLambda1: @Composable LazyItemScope.() -> Unit = {
    PlaceholderBox(null)
}
