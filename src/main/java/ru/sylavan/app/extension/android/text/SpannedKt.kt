package ru.sylavan.app.extension.android.text

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The text of an HTML string without its markup (written from its caller, the disclaimer sheet). */
fun String.parseToPlainText(): String = fromHtml().toString()

fun SpannableStringBuilder.appendBoldText(text: String): SpannableStringBuilder =
    append(text, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * Puts a clickable span of the given colour over the URL span; a tap hands its URL to
 * clickListener, or opens it as a plain link when there is none.
 */
fun makeLinkClickable(
    strBuilder: SpannableStringBuilder,
    span: URLSpan,
    color: Int,
    clickListener: ((String) -> Unit)?,
) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    val clickable = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener?.invoke(span.url) ?: span.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }
    strBuilder.setSpan(clickable, start, end, flags)
    strBuilder.removeSpan(span)
}

/**
 * Appends text in the given colour resource (written from its caller, the recipes' favourites row).
 */
fun appendColoredText(
    builder: SpannableStringBuilder,
    text: String,
    context: android.content.Context,
    @androidx.annotation.ColorRes color: Int,
): SpannableStringBuilder = builder.append(
    text,
    android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, color)),
    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
)
