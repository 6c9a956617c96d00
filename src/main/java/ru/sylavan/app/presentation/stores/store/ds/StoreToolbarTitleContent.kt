package ru.sylavan.app.presentation.stores.store.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import theme.LocalAppTypography as AppTypographyLocal
import app.ui.compose.withTestTag
import d2.g7_2
import m1.b2_2

// Single-line title shown in the StoreToolbar preview.
internal class StoreToolbarTitleContent private constructor() : @Composable b2_2.() -> Unit {

    /**
     * Text is clipped to one line with the given overflow so a long title cannot grow the toolbar
     * height.
     */
    @Composable
    override fun invoke(scope: b2_2) =
        g7_2.b("123213",
            modifier = Modifier.Companion.withTestTag("proto_toolbar_title"),
            textAlign = TextAlign.g,
            overflow = TextOverflow.c,
            maxLines = 1,
            style = AppTypographyLocal.AppTypographyKey.current.h4)

    /**
     * Single shared instance, since the lambda holds no state.
     */
    companion object {
        val instance = StoreToolbarTitleContent()
    }
}
