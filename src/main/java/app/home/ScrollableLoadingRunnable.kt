package app.home

import android.util.LongSparseArray
import platform.ViewNodeDelegate
import ru.sylavan.app.presentation.main.general.home.ScrollableController

/**
 * Runnable whose work is selected by [type]: 0 unlocks the scroll and notifies the callback,
 * any other value hands the array to [ViewNodeDelegate.ResponseHandler]
 */
class ScrollableLoadingRunnable(
    private val type: Int,
    private val target: Any,
    private val callback: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                target as ScrollableController
                callback as (() -> Unit)
                // Scroll is unlocked before the callback runs, so the callback sees a scrollable
                // controller.
                target.unlockScroll()
                callback.invoke()
            }

            else -> {
                target as ViewNodeDelegate
                // A non-LongSparseArray callback throws ClassCastException here before anything is
                // handled.
                callback as LongSparseArray<*>
                ViewNodeDelegate.ResponseHandler.handle(target, callback)
            }
        }
    }
}
