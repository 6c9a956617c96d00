package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.theme.AppPaddings

/**
 * Adds the top padding used by the conditional modifier.
 */
internal object TopPaddingModifier {
    /**
     * Only the top edge is padded, using the shared theme value.
     */
    fun apply(modifier: Modifier): Modifier = modifier.padding(top = AppPaddings.top)
}
