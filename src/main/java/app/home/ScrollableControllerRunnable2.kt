/*
 * Runs one of two deferred jobs chosen by the type code: unlocking scrolling on a scroll
 * controller, or restarting audio focus on a tracker.
 */
package app.home

import app.display.AudioFocusTracker
import ru.sylavan.app.presentation.main.general.home.ScrollableController

/**
 * Runnable whose work on [target] is selected by [type]
 */
class ScrollableControllerRunnable2(
    private val target: Any,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                target as ScrollableController
                target.unlockScroll()
            }

            else -> {
                target as AudioFocusTracker

                // Focus is abandoned and the flag cleared only while focus is held. A new request
                // is scheduled in both cases.
                if (target.focused) {
                    target.abandonAudioFocus(target)
                    target.focused = false
                }

                target.scheduleFocusRequest()
            }
        }
    }
}
