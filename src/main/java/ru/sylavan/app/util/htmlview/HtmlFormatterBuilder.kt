package ru.sylavan.app.util.htmlview

import android.text.Html

/**
 * What HtmlFormatter renders: the html, the getter for its images and the indent of list items.
 */
class HtmlFormatterBuilder {
    var html: String = ""
        private set
    var imageGetter: Html.ImageGetter? = null
        private set
    var indent: Float = 24f
        private set

    fun setHtml(html: String): HtmlFormatterBuilder = apply { this.html = html }

    fun setImageGetter(imageGetter: Html.ImageGetter?): HtmlFormatterBuilder = apply { this.imageGetter = imageGetter }

    fun setIndent(indent: Float): HtmlFormatterBuilder = apply { this.indent = indent }
}
