/*
 * Callback that jumps the MotionLayout to state_toolbar_2 by calling jumpToState on its
 * ScrollableController.
 */
package app.home

import androidx.constraintlayout.motion.widget.MotionLayout
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.general.home.ScrollableController

class ToolbarStateLambda(
    private val controller: ScrollableController,
    private val layout: MotionLayout
) : Function0<Unit> {
    override fun invoke() {
        controller.jumpToState(layout, R.id.state_toolbar_2)
    }
}
