/*
 * Waits two seconds, locks scrolling, then on the main thread either transitions the layout to its
 * end or unlocks scrolling, chosen by the current state.
 */
package ru.sylavan.app.presentation.main.general.home

import androidx.constraintlayout.motion.widget.MotionLayout
import app.home.ViewHideRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.sylavan.app.R

class BannerDelayedUpdate(
    private val layout: MotionLayout,
    private val controller: ScrollableController
) {
    suspend fun invoke() {
        delay(2000L)
        controller.lockScroll()
        withContext(Dispatchers.Main.immediate) {
            // Outside state_toolbar no transition runs, so scrolling is unlocked here at once.
            when (layout.getCurrentState()) {
                R.id.state_toolbar -> layout.transitionToEnd(ViewHideRunnable(controller, 0))
                else -> controller.unlockScroll()
            }
        }
    }
}
