package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings

/** Modifiers of the expanded combo buttons. */
object ComboButtonsModifiers {
    /** The top gap the buttons get when no text banner above them separates them. */
    val shownModifier: @Composable Modifier.() -> Modifier = { padding(top = AppPaddings.top) }
}
