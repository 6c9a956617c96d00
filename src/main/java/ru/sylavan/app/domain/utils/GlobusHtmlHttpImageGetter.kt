/*
 * Supplies images for Html.fromHtml. getDrawable returns an empty placeholder at once and starts a
 * Coil load of baseUrl plus the source. When the image arrives, its bounds are set and it is put
 * inside the placeholder. The TextView's text is then reassigned, so the layout picks up the new
 * size.
 */
package ru.sylavan.app.domain.utils

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Loads the images of an html text by url (baseUrl + src) and redraws the text when each arrives;
 * with matchParentWidth the image is scaled to the view's width.
 */
class GlobusHtmlHttpImageGetter(
    private val view: TextView,
    private val baseUrl: String,
    private val matchParentWidth: Boolean,
) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val holder = UrlDrawable()
        val request = ImageRequest.Builder(view.context)
            .data(baseUrl + source)
            .target { drawable ->
                val width = if (matchParentWidth && view.width > 0) view.width else drawable.intrinsicWidth
                // Height keeps the aspect ratio: a 200x100 image drawn at width 400 gets height
                // 200. A zero intrinsic width keeps the intrinsic height, which avoids dividing by
                // zero.
                val height = if (drawable.intrinsicWidth > 0) drawable.intrinsicHeight * width / drawable.intrinsicWidth else drawable.intrinsicHeight
                drawable.setBounds(0, 0, width, height)
                holder.drawable = drawable
                holder.setBounds(0, 0, width, height)
                view.text = view.text
            }
            .build()
        view.context.imageLoader.enqueue(request)
        return holder
    }

    /**
     * Draws only the loaded image, so it stays blank until the load sets it.
     */
    private class UrlDrawable : LayerDrawable(emptyArray()) {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }
}
