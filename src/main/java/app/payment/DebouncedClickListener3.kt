/*
 * Forwards item to holder's callback, but drops clicks that arrive within 400 ms of the last
 * accepted one. Listeners that share the same lastClick reference debounce together.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener3(
    private val lastClick: Ref.LongRef,
    private val holder: CallbackHolder,
    private val item: ViewEvent,
) : View.OnClickListener {
    @Override
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Example: if the last accepted click was at 1000 ms, a click at 1300 is ignored, while a
        // click at 1400 passes.
        if (now - lastClick.element < 400) return
        lastClick.element = SystemClock.elapsedRealtime()
        holder.callback(item)
    }
}
