/*
 * Puts classic TextViews inside Compose to show HTML with clickable links, and each link click
 * passes its URL to a callback. The factory creates the view once. The update block sets the text
 * and styling again each time the composable recomposes with new arguments.
 */
package ru.sylavan.app.designsystem.wevview

import android.text.TextUtils
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.text.LinkTextView
import ru.sylavan.app.extension.android.widget.applyComposeTextStyle
import ru.sylavan.app.extension.android.widget.getStringBuilderForHtml
import ru.sylavan.app.extension.android.widget.setHtmlWithUrlsText

@Composable
fun HtmlTextCompose(
    modifier: Modifier = Modifier,
    html: String,
    textSize: Float? = null,
    onClick: (String) -> Unit
) {
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier,
        update = {
            it.setHtmlWithUrlsText(
                html = html,
                indent = textSize,
                clickListener = { url -> onClick(url) }
            )
        }
    )
}

@Composable
fun HtmlTextComposeDS(
    modifier: Modifier = Modifier,
    html: String,
    textStyle: TextStyle,
    color: Color,
    lineHeight: Float? = null,
    textAlign: TextAlign = TextAlign.Center,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (String) -> Unit
) {
    // Unlike HtmlTextCompose, this uses LinkTextView instead of a plain TextView.
    AndroidView(
        factory = { context -> LinkTextView(context) },
        modifier = modifier,
        update = { textView ->
            textView.text = textView.getStringBuilderForHtml(html, lineHeight, onClick)
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.maxLines = maxLines
            textView.applyComposeTextStyle(textStyle, color, textAlign)
        }
    )
}
