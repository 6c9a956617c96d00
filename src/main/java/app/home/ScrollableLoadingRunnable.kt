@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import ru.sylavan.app.presentation.main.general.home.ScrollableController

/**
 * Runnable whose work is selected by [type]: 0 unlocks the scroll and notifies the callback,
 * any other value hands the translation responses to [AndroidContentCaptureManager]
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
                target as AndroidContentCaptureManager
                // A non-LongSparseArray callback throws ClassCastException here before anything is
                // handled.
                @Suppress("UNCHECKED_CAST")
                callback as LongSparseArray<ViewTranslationResponse?>
                // Run on the main thread, so the manager translates at once.
                target.onVirtualViewTranslationResponses(target, callback)
            }
        }
    }
}
