/*
 * Click listener that ignores clicks under 400 ms apart, using the caller's Ref timestamp, and
 * otherwise passes the empty load state to the host's LogoutViewModel.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedRetryClickListener(
    private val lastClickTime: Ref.LongRef,
    private val host: LogoutFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        val minClickInterval = 400L
        if (now - lastClickTime.element < minClickInterval) return

        // Only accepted clicks move the timestamp, so dropped clicks don't extend the window.
        lastClickTime.element = SystemClock.elapsedRealtime()

        (host.getViewModel() as LogoutViewModel).handleLogoutEvent(EmptyLoadState.instance)
    }
}
