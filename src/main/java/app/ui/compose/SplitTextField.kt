/*
 * Fits two annotated texts into the width of the Text element, shortening only the first part. The
 * full joined text is shown first. Each size change reported by onSizeChanged then measures
 * candidate variants through computeResult, using fitsWithin as the test, and stores the winner in
 * remembered state, which recomposes the Text.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/* Vrátí celý text, nebo zkrácenou první část s "..." před druhou částí, případně jen druhou část. */
private fun computeResult(
    prefixPart: AnnotatedString,
    suffixPart: AnnotatedString,
    truncation: AnnotatedString,
    measuredPrecise: (t: AnnotatedString) -> Boolean,
): AnnotatedString {
    // The full variant joins the two parts with one space. The shortened variants put the
    // truncation text right after the prefix chunk, with no space.
    val fullText = AnnotatedString.Builder().apply { append(prefixPart); append(' '); append(suffixPart) }.toAnnotatedString()
    if (measuredPrecise(fullText))
        return fullText
    // If even the ellipsis plus the suffix does not fit, the prefix is dropped and only the suffix
    // is returned.
    if (!measuredPrecise(AnnotatedString("...$suffixPart"))) {
        return suffixPart
    }
    // binární hledání nejdelší části prefixu, která se ještě vejde
    var low = 0
    var high = prefixPart.length
    var result = 0
    while (low <= high) {
        // Example with a 10-character prefix where at most 6 characters fit. Mid 5 fits (result 5,
        // low 6). Mid 8 fails (high 7). Mid 6 fits (result 6, low 7). Mid 7 fails (high 6). The
        // loop ends with result 6.
        val prefixChunkSize = (low + high) / 2
        val middleShrinked = AnnotatedString("${prefixPart.take(prefixChunkSize)}$truncation")
        if (measuredPrecise(middleShrinked)) {
            low = prefixChunkSize + 1
            result = prefixChunkSize
        } else {
            high = prefixChunkSize - 1
        }
    }
    // A result of 0 means no prefix character survives, so the bare suffix is shown instead.
    return if (result > 0) {
        AnnotatedString.Builder().apply {
            append(prefixPart.subSequence(0, result))
            append(truncation)
        }.toAnnotatedString()
    } else {
        suffixPart
    }
}

/**
 * Pomocná komponenta, která vykresluje dvojici textů (partA, partB) s dynamicky zkrácenou partA.
 * - Pokud se partA + celý partB vejde do dostupné šířky, zobrazí oba.
 * - Pokud ne, zkrátí partA od konce a před partB vloží "...".
 * - Pokud se nevejde ani "..." s partB, nebo z partA nezbude nic, zobrazí jen partB.
 */
@Composable
fun SplitTextField(
    modifier: Modifier,
    partA: AnnotatedString,
    partB: AnnotatedString,
    style: TextStyle,
    maxLines: Int,
    color: Color = Color.Unspecified,
) {
    val textMeasurer = rememberTextMeasurer()
    val layoutDirection = LocalLayoutDirection.current
    val truncation = AnnotatedString.Builder().apply {
        append("...")
        append(partB)
    }.toAnnotatedString()

    // A change to partA, partB or modifier resets the display to the full joined text before the
    // next measurement.
    val textState = remember(partA, partB, modifier) {
        mutableStateOf(
            AnnotatedString.Builder().apply {
                append(partA)
                append(' ')
                append(partB)
            }.toAnnotatedString()
        )
    }


    val onTextLayout = remember(maxLines, partA, partB, textMeasurer, style, layoutDirection, textState, truncation) {
        fun(availableSize: IntSize) {
            val sizeAvailable = availableSize.width
            // A zero width leaves the current text unchanged.
            if (sizeAvailable == 0)
                return
            // A single line is measured unbounded, so its natural width can be compared with the
            // available width. More lines wrap at that width instead.
            val specialConstraints = if (maxLines == 1) {
                Constraints(maxWidth = Constraints.Infinity)
            } else {
                Constraints(maxWidth = sizeAvailable)
            }
            fun measureComplexTextPrecise(t: AnnotatedString): Boolean {
                val measuredText = textMeasurer.measure(
                    text = t,
                    style = style,
                    maxLines = maxLines,
                    constraints = specialConstraints,
                    layoutDirection = layoutDirection,
                )
                return fitsWithin(measuredText, sizeAvailable, maxLines)
            }
            textState.value = computeResult(partA, partB, truncation, ::measureComplexTextPrecise)
        }
    }

    Text(
        text = textState.value,
        modifier = modifier.onSizeChanged(onTextLayout),
        color = color,
        overflow = TextOverflow.Clip,
        maxLines = maxLines,
        style = style,
    )
}

@Composable
fun LabeledText(
    modifier: Modifier = Modifier,
    partA: String,
    partB: String,
    style: TextStyle,
    maxLines: Int = 1,
    color: Color = Color.Unspecified,
    prefix: String? = null,
) {
    // The prefix joins partB, the part that is never shortened. Only partA gets cut down.
    val builder = AnnotatedString.Builder()
    if (prefix != null) {
        builder.append(prefix)
    }
    builder.append(partB)
    SplitTextField(
        modifier,
        AnnotatedString(partA),
        builder.toAnnotatedString(),
        style,
        maxLines,
        color
    )
}

/**
 * For one line, the text fits if its measured width is within the width. For more lines, it fits
 * if there is no visual overflow and at most maxLines lines.
 */
fun fitsWithin(layout: TextLayoutResult, width: Int, maxLines: Int): Boolean {
    return if (maxLines == 1) {
        layout.size.width <= width
    } else {
        !layout.hasVisualOverflow && layout.lineCount <= maxLines
    }
}
