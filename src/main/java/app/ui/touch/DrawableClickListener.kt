/*
 * Treats touches in an EditText's right edge, over its trailing drawable and padding, as a click.
 */
package app.ui.touch

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class DrawableClickListener(private val editText : EditText, private val onClicked: (EditText) -> Unit) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            // totalPaddingRight includes the right compound drawable plus padding.
            if (event.x >= v.getWidth() - v.totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(editText)
                }
                // Consumes every event in that strip; only ACTION_UP fires the callback.
                return true
            }
        }
        return false
    }
}
