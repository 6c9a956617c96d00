/*
 * Renders HTML text across the full width, start-aligned, with no line limit since Int.MAX_VALUE
 * is passed, and hands StringConsumer to HtmlTextComposeDS for links, unlike ExpandableHtmlText,
 * which takes its link handler from the caller.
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
fun HtmlTextContent(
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
        Int.MAX_VALUE,
        StringConsumer,
    )
}
