/*
 * Each time it is invoked, jumps the given motion layout to state_toolbar_2 through the scroll
 * controller, keeping both references until then.
 */
package app.home

import androidx.constraintlayout.motion.widget.MotionLayout
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.general.home.ScrollableController

class ToolbarStateLambda2(
    private val controller: ScrollableController,
    private val layout: MotionLayout,
) : Function0<Unit> {
    override fun invoke() {
        controller.jumpToState(layout, R.id.state_toolbar_2)
    }
}
