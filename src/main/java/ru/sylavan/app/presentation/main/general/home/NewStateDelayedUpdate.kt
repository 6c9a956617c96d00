/*
 * Waits 200 ms, locks scrolling, starts the layout's transition to its end on the main thread,
 * then unlocks scrolling 500 ms later.
 */
package ru.sylavan.app.presentation.main.general.home

import androidx.constraintlayout.motion.widget.MotionLayout
import app.home.ScrollableControllerRunnable2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NewStateDelayedUpdate(
    private val layout: MotionLayout,
    private val controller: ScrollableController
) {
    suspend fun invoke() {
        delay(200L)
        controller.lockScroll()
        withContext(Dispatchers.Main.immediate) { layout.transitionToEnd(ScrollableControllerRunnable2(controller, 0)) }
        // Unlocking follows this fixed wait, not the transition's completion.
        delay(500L)
        controller.unlockScroll()
    }
}
