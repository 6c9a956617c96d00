/*
 * A click listener that sends DefaultBindingAction to the fragment's view model and drops clicks
 * that come within 400 ms of the last accepted one.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener2(
    @JvmField val lastClickTime: Ref.LongRef,
    @JvmField val viewModelHolder: DebouncedScreenFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ignore clicks that come within 400 ms of the previous accepted one
        if ((SystemClock.elapsedRealtime() - lastClickTime.element) < 400L)
            return
        // Only accepted clicks move the timestamp. With clicks at t, t+300 and t+450 ms, the first
        // and third pass because 450 ≥ 400.
        lastClickTime.element = SystemClock.elapsedRealtime()
        (viewModelHolder.vm as DebouncedScreenViewModel)
            .onAction(DefaultBindingAction)
    }
}
