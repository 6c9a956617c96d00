/*
 * Runs one of three deferred jobs chosen by the type code: unlocking a scroll controller,
 * scheduling an audio focus request, or performing a deferred action; every code other than 0 and
 * 1 takes the last.
 */
package app.home

import app.display.AudioFocusTracker
import ru.sylavan.app.presentation.main.general.home.ScrollableController
import tasks.DeferredAction

/**
 * Runnable whose work on [target] is selected by [type]
 */
class ScrollableTaskRunnable(
    private val target: Any,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                target as ScrollableController
                target.unlockScroll()
            }

            1 -> {
                target as AudioFocusTracker
                target.scheduleFocusRequest()
            }

            else -> {
                target as DeferredAction
                target.perform()
            }
        }
    }
}
