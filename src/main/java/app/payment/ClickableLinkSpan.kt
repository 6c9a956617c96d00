/*
 * A clickable text span for a link: a tap sends a LinkClickEvent carrying the link's index and URL
 * through the navigator, and drawing uses a color resource with no underline.
 */
package app.payment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import spay.sdk.R

class ClickableLinkSpan(val navigatorProvider: NavigatorProvider, val index: Int, val url: String) : ClickableSpan() {
    /**
     * The object from navigatorProvider.get() is cast to EventDispatcher, so any other type throws
     * ClassCastException on tap.
     */
    override fun onClick(widget: View) {
        (navigatorProvider.get() as EventDispatcher).dispatch(LinkClickEvent(index = index, url = url))
    }

    override fun updateDrawState(ds: TextPaint) {
        // The color is read from navigatorProvider's resources with no theme, so it does not
        // follow theme attributes.
        ds.color = ResourcesCompat.getColor(navigatorProvider.resources, R.color.spay_main_bank_green_color, null)
        ds.isUnderlineText = false
    }
}
