package ru.sylavan.app.util.htmlview

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlFormatter {

    /**
     * Renders the builder's html with its image getter; trailing blank lines that paragraphs leave are
     * trimmed.
     */
    fun formatHtml(builder: HtmlFormatterBuilder): CharSequence {
        val spanned: Spanned = HtmlCompat.fromHtml(builder.html, HtmlCompat.FROM_HTML_MODE_LEGACY, builder.imageGetter, null)
        var end = spanned.length
        while (end > 0 && spanned[end - 1] == '\n') end--
        return spanned.subSequence(0, end)
    }
}
