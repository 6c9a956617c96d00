package app.webauth

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

/**
 * A Runnable that requests focus for the WebView and shows the soft keyboard,
 * as long as the WebView is attached to a window and [shouldFocus] allows it.
 */
class FocusWebViewRunnable(
    private val webView: WebView,
    private val inputMethodManager: InputMethodManager?,
    private val shouldFocus: () -> Boolean
) : Runnable {
    /**
     * Runs later, such as from a post; by then the view may be detached, so both the attachment
     * check and the focus predicate are re-evaluated at run time.
     */
    override fun run() {
        if (webView.isAttachedToWindow && shouldFocus()) {
            webView.requestFocus(View.FOCUS_DOWN)
            inputMethodManager?.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
