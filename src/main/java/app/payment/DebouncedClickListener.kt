package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Ignores clicks that come less than 400 ms after the previous accepted one.
 */
class DebouncedClickListener
(
    private val lastClickTime: Ref.LongRef,
    private val viewModel: ClickHandler,
    private val action: ClickAction
): View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = SystemClock.elapsedRealtime()
        // Example: with the last accepted click at 1000 ms, clicks before 1400 ms are dropped.
        if (currentTime - lastClickTime.element < 400L) return
        // The time is read again rather than reusing the earlier value, so it may be slightly
        // later.
        lastClickTime.element = SystemClock.elapsedRealtime()
        viewModel.onClick(action)
    }

}
