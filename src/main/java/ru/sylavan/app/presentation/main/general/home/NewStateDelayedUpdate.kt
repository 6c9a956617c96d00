package ru.sylavan.app.presentation.main.general.home

import androidx.constraintlayout.motion.widget.MotionLayout
import callbacks.NewStateRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NewStateDelayedUpdate(
    private val layout: MotionLayout,
    private val controller: ScrollableController
) {
    suspend fun invoke() {
        // Locks scrolling after 200 ms and unlocks it 500 ms after posting, giving the new-state
        // transition time to run undisturbed.
        delay(200L)
        controller.lockScroll()
        withContext(Dispatchers.Main.immediate) { layout.t(NewStateRunnable(controller, 0)) }
        delay(500L)
        controller.unlockScroll()
    }
}
