/*
 * Click listener that drops any click arriving under 400 ms after the last accepted one, then
 * sends the error-screen button event through the host view model's event handler.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedPayClickListener(
    private val lastClickTime: Ref.LongRef,
    private val host: SdkVersionDeprecatedFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        val minClickInterval = 400L
        // Example: a click at 1300 after one accepted at 1000 gives 300 < 400, so it is ignored.
        if (now - lastClickTime.element < minClickInterval) return

        lastClickTime.element = SystemClock.elapsedRealtime()

        ((host.getViewModel() as ErrorScreenViewModel).eventHandler as ScreenEventHandlerImpl)
            .handle(ErrorScreenButtonEvent.instance)
    }
}
