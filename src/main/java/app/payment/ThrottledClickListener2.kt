package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Click listener that ignores clicks arriving within 400 ms of the last handled one.
 */
internal class ThrottledClickListener2(
    private val lastClickTime: Ref.LongRef,
    private val action: (View) -> Unit,
) : View.OnClickListener {
    /**
     * With clicks at 1000 and 1300 ms, the second is dropped because 300 is under 400; a click at
     * 1400 runs.
     */
    override fun onClick(view: View) {
        val clickTime = SystemClock.elapsedRealtime()
        if (clickTime - lastClickTime.element < 400) {
            return
        }
        // The clock is read again here, so the stored time can be slightly later than clickTime.
        lastClickTime.element = SystemClock.elapsedRealtime()
        action(view)
    }
}
