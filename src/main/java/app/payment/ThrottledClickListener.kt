/*
 * Forwards the item to the owner's click callback, but ignores clicks that come less than 400 ms
 * after the last accepted one.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val owner: ClickItemOwner,
    private val item: ClickItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = SystemClock.elapsedRealtime()
        // The time is kept in a passed-in LongRef, so listeners given the same ref share one
        // window. If a click is accepted at 1000 ms, a click at 1300 ms is dropped and one at 1400
        // ms passes.
        if (currentTime - lastClickTime.element < 400) {
            return
        }
        lastClickTime.element = SystemClock.elapsedRealtime()
        owner.onItemClick.invoke(item)
    }
}
