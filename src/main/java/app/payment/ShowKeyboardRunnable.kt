/*
 * Shows the soft keyboard for view only if view accepts focus; the input method service comes from
 * the receiver view's context, which may belong to a different view.
 */
package app.payment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowKeyboardRunnable(
    private val receiver: View,
    private val view: View
) : Runnable {
    override fun run() {
        receiver.context.let {
            if (view.requestFocus()) {
                (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
