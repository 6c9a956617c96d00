/*
 * Renders HTML text across the full width, start-aligned and capped at three lines, and passes
 * LinkClickHandler for links; that handler's invoke is empty, so link taps here have no effect.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeDS

@Composable
fun HtmlTextLimitedContent(
    text: String,
    textStyle: TextStyle,
    color: Color,
) {
    HtmlTextComposeDS(
        Modifier.fillMaxWidth(),
        text,
        textStyle,
        color,
        null,
        TextAlign.Start,
        3,
        LinkClickHandler,
    )
}
