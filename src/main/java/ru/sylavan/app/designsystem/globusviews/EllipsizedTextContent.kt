/*
 * Shortens text from the front to fit the maximum width: trailing characters, measured against an
 * existing layout, are kept while they fit, the ellipsis is prepended, and the result goes to Text
 * with all styling.
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import text.measure.TextCharMeasure

@Composable
fun EllipsizedTextContent(
    text: String,
    paragraph: TextLayoutResult,
    constraints: Constraints,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    softWrap: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
    style: TextStyle,
    ellipsis: String,
) = run {

    // Recomputed only when text, layout or maximum width changes.
    val str = remember(text, paragraph, constraints.maxWidth) {
        // Empty text is checked first since indices.last is then -1; text whose last glyph ends
        // within maxWidth stays whole.
        if (text.length == 0 || (paragraph.getBoundingBox(text.indices.last).right <= constraints.maxWidth)) {
            text
        } else {
            // First positive glyph-box width in the paragraph among indices 0 to 2, fewer if the
            // ellipsis is shorter; throws if none.
            val ellipsisWidth = ellipsis.indices.toList().take(3)
                .firstNotNullOfOrNull { index -> paragraph.getBoundingBox(index).width.takeIf { it > 0f } }
                ?: error("all ellipsis chars have invalid width")
            // E.g. maxWidth 300 and width 10 leave 270.
            val maxWidths = constraints.maxWidth - ellipsisWidth * 3
            // gather symbols from the end as long as the string with added ellipsis fits in maxWidth
            val charMeasure1 = TextCharMeasure(text, paragraph, WidthOffset(text))
            // Each pass appends the next character from the end, adds its width to lineWidth and
            // clears the cached width; the loop stops before the budget is exceeded.
            while (maxWidths - charMeasure1.lineWidth > 0 &&
                maxWidths - (charMeasure1.measureWidth() + charMeasure1.lineWidth) >= 0
            ) {
                val collected = charMeasure1.prefix
                charMeasure1.prefix = collected + charMeasure1.text[charMeasure1.charPosition(collected.length)]
                charMeasure1.lineWidth += charMeasure1.measureWidth()
                charMeasure1.cachedWidth = null
            }
            // Reversing restores reading order and trimStart drops leading spaces: "fed" collected
            // from "abcdef" gives "...def" with ellipsis "...".
            val ellipized = "$ellipsis${charMeasure1.prefix.reversed().trimStart()}"
            ellipized
        }
    }

    Text(
        text = str,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        softWrap = softWrap,
        onTextLayout = onTextLayout,
        style = style,
    )
}
