/*
 * Shrinks text until it fits its bounds, and gives placeholder words. renderText starts at the
 * largest size in the range. After each layout pass, ProgressUpdateLambda lowers the size by one
 * step while the text overflows. The new size recomposes Text, which lays the text out again.
 * Nothing is drawn until the finished flag is set.
 */
package app.ui.compose

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun renderText(
    text: String,
    config: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight?,
    fontStyle: FontFamily?,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int,
    localValue: TextStyle = LocalTextStyle.current,
) {
    // Starts at the largest size. With max 20, step 2 and min 12, layouts that keep overflowing
    // give 20, 18, 16, 14, then 12, which also ends sizing.
    val progress = remember { mutableStateOf(config.max.value) }
    // Only ever set to true, by the lambda, once the text fits or the minimum size is reached.
    val finished = remember { mutableStateOf(false) }

    // onTextLayout runs after every layout, and each size it writes causes another layout pass.
    Text(
        text = text,
        color = color,
        fontSize = progress.value.sp,
        fontStyle = null,
        fontWeight = fontWeight,
        fontFamily = fontStyle,
        letterSpacing = letterSpacing,
        textDecoration = null,
        textAlign = null,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = ProgressUpdateLambda(config, finished, progress),
        // The text is drawn only after the font size has settled.
        modifier = modifier.drawWithContent {
            // Skipping the draw hides the sizes tried along the way.
            if (finished.value) drawContent()
        },
        style = localValue,
    )
}

// Placeholder text with the given number of words.
fun generateWords(count: Int): String =
    LoremIpsum(count).values.joinToString(" ")
