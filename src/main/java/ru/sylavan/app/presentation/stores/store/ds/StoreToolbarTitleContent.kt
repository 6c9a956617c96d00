/*
 * Draws the toolbar title as fixed text, start-aligned in the app's titleH3 style, inside the row
 * the toolbar passes in.
 */
package ru.sylavan.app.presentation.stores.store.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import theme.LocalAppTypography
import app.ui.compose.withTestTag
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope

// Single-line title shown in the StoreToolbar preview.
internal class StoreToolbarTitleContent private constructor() {

    @Composable
    operator fun invoke(scope: RowScope) =
        Text("123213",
            modifier = Modifier.Companion.withTestTag("proto_toolbar_title"),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.titleH3)

    companion object {
        val instance = StoreToolbarTitleContent()
    }
}
