/*
 * Text view whose clickable spans respond to touch. On press or release it maps the touch point to
 * a character offset; if a ClickableSpan covers it the event is consumed, and only the release
 * fires the first span's click. Other touches fall through to default handling.
 */
package app.text

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class LinkTextView(context: Context) : AppCompatTextView(context) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
            val text = text
            val spanned = text as? Spanned
            val layout = layout
            // Without spanned text or a layout there is nothing to hit-test.
            if (spanned != null && layout != null) {
                // Padding is removed and scroll added to get layout coordinates; e.g. touch x 50,
                // left padding 16, scrollX 0 gives 34.
                val x = event.x.toInt() - totalPaddingLeft
                val y = event.y.toInt() - totalPaddingTop
                val line = layout.getLineForVertical(scrollY + y)
                val offset = layout.getOffsetForHorizontal(line, (x + scrollX).toFloat())
                val spans = spanned.getSpans(offset, offset, ClickableSpan::class.java)
                if (spans.isNotEmpty()) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(this)
                    }
                    // Consuming the press keeps the gesture, so the release also reaches this
                    // view.
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
