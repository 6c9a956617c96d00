/*
 * Checks a TextView before each draw and sets it to a fixed 12sp when its text is ellipsized.
 */
package app.ui.text

import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView
import ru.sylavan.app.extension.android.view.hasEllipsis

// Shrinks the button text when it does not fit.
class EllipsisTextSizeListener(private val textView: TextView) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Nothing here restores the earlier size.
        if (textView.hasEllipsis()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        return true
    }
}
