/*
 * Adapts TextView to several uses: a lambda-based watcher builder, Compose TextStyle mapped onto
 * view attributes, span clearing, HTML with clickable links, and text that keeps a trailing part
 * visible under a line limit. getStringBuilderForHtml formats through HtmlFormatter and passes
 * each URLSpan to makeLinkClickable. setHtmlWithUrlsText applies that result and enables link
 * movement. setTextWithEllipsized measures with createStaticLayout and waits for layout when the
 * view has no width yet.
 */
package ru.sylavan.app.extension.android.widget

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.domain.utils.GlobusHtmlHttpImageGetter
import ru.sylavan.app.extension.android.text.makeLinkClickable
import ru.sylavan.app.util.htmlview.HtmlFormatter
import ru.sylavan.app.util.htmlview.HtmlFormatterBuilder

/**
 * Returns the registered watcher so the caller can remove it later.
 */
inline fun TextView.addTextChangedListener(init: KTextWatcher.() -> Unit): TextWatcher {
    val textWatcher = KTextWatcher()
    textWatcher.init()
    addTextChangedListener(textWatcher)

    return textWatcher
}

fun TextView.applyComposeTextStyle(
    textStyle: TextStyle,
    textColor: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
) {
    val spanStyle: SpanStyle = textStyle.toSpanStyle()

    if (textColor != Color.Unspecified) setTextColor(textColor.toArgb())

    val fontSize: TextUnit = spanStyle.fontSize
    // A size is applied only when specified; setTextSize takes the number as sp.
    fontSize.takeUnless { it.isUnspecified }?.let { setTextSize(it.value) }

    val fontWeight = spanStyle.fontWeight
    // No weight counts as 400, so only weights of 700 and up become bold; 600 stays normal.
    val isBold: Boolean = (fontWeight?.weight  ?: 400) >= FontWeight.Bold.weight

    val fontStyle = spanStyle.fontStyle
    val isItalic: Boolean = fontStyle != null && fontStyle.value == FontStyle.Italic.value

    val style = when {
        isBold && isItalic -> Typeface.BOLD_ITALIC
        isBold -> Typeface.BOLD
        isItalic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }

    // Only the three generic families map to platform typefaces; any other family, null included,
    // falls back to the default typeface for the computed style.
    val typeface = when (spanStyle.fontFamily) {
        FontFamily.SansSerif -> Typeface.SANS_SERIF
        FontFamily.Serif -> Typeface.SERIF
        FontFamily.Monospace -> Typeface.MONOSPACE
        else -> Typeface.defaultFromStyle(style)
    }
    setTypeface(typeface, style)

    // Justify maps to FILL_HORIZONTAL, and values outside the listed ones fall back to START.
    val gravity = when (textAlign) {
        TextAlign.Start, TextAlign.Left -> Gravity.START
        TextAlign.End, TextAlign.Right -> Gravity.END
        TextAlign.Center -> Gravity.CENTER_HORIZONTAL
        TextAlign.Justify -> Gravity.FILL_HORIZONTAL
        else -> Gravity.START
    }
    setGravity(gravity)
}

fun TextView.clearSpans() {
    val builder = text
    // Spans are removed only when the text is a SpannableString; other CharSequence types are left
    // as they are.
    if (builder is SpannableString) {
        builder.getSpans(0, builder.length, Any::class.java).forEach {
            builder.removeSpan(it)
        }
    }
}

/**
 * Measures text with this view's paint, max lines and line spacing at the given width, without
 * changing the view.
 */
fun TextView.createStaticLayout(text: CharSequence, maxViewWidth: Int): StaticLayout =
    StaticLayout.Builder.obtain(
        text,
        0,
        text.length,
        paint,
        maxViewWidth
    )
        .setMaxLines(maxLines)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .build()

fun TextView.getStringBuilderForHtml(
    text: String,
    indent: Float? = null,
    clickListener: ((String) -> Unit)? = null,
): SpannableStringBuilder {
    // Newlines become <br> so they survive HTML formatting.
    val html = text.replace("\n", "<br>")
    val formatter: HtmlFormatterBuilder = HtmlFormatterBuilder()
        .setHtml(html)
    formatter.setImageGetter(GlobusHtmlHttpImageGetter(this, "", false))
    indent?.let { formatter.setIndent(it) }
    val sequence = HtmlFormatter.formatHtml(formatter)
    val strBuilder = SpannableStringBuilder(sequence)
    val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
    for (span in urls) {
        val color = ContextCompat.getColor(context, R.color.colorPrimary)
        makeLinkClickable(strBuilder, span, color, clickListener)
    }
    return strBuilder
}

fun TextView.isEllipseVisible(): Boolean {
    // Compares the laid-out text with the full text, ignoring case, and treats any difference as
    // truncation.
    return !layout.text.toString().equals(text.toString(), true)
}

fun TextView.setHtmlWithUrlsText(
    html: String,
    indent: Float? = null,
    clickListener: ((String) -> Unit)? = null,
) {
    text = getStringBuilderForHtml(html, indent, clickListener)
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setStartDrawable(@DrawableRes drawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawable), null, null, null)
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

@SuppressLint("SetTextI18n")
fun TextView.setTextWithEllipsized(
    firstPartText: String,
    secondPartText: String,
    maxLines: Int = 3,
    textEllipsizeDelimiter: String = "..."
) {
    val fullText = "$firstPartText $secondPartText"
    fun update() {
        // The width available for text, never negative.
        val staticLayout = createStaticLayout(fullText, (width - totalPaddingLeft - totalPaddingRight).coerceAtLeast(0))

        // Example with maxLines 3 and the third line ending at 60: a 10-character second part
        // gives the first 47 laid-out characters, then "...", then the second part. A second part
        // of 57 or more keeps the first 57 characters and appends " ...".
        var newText: String = if (staticLayout.lineCount > maxLines){
            val lastLineEnd = staticLayout.run {
                getLineEnd(maxLines - 1)
            }
            if(secondPartText.length < lastLineEnd - textEllipsizeDelimiter.length){
                "${
                    staticLayout.text
                        .subSequence(0, lastLineEnd - (secondPartText.length + textEllipsizeDelimiter.length))
                }$textEllipsizeDelimiter$secondPartText"
            }else{
                "${
                    staticLayout.text
                        .subSequence(0, lastLineEnd - textEllipsizeDelimiter.length)
                } $textEllipsizeDelimiter"
            }
        }else{
            fullText
        }
        text = newText
    }
    // Width is 0 before the first layout, so post defers measuring until after layout.
    if (width == 0) {
        post {
            update()
        }
    } else {
        update()
    }
}
