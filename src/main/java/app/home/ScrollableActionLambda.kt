/*
 * A zero-argument callback chosen by variant. Variant 0 jumps the motion layout to state_toolbar
 * through the scroll controller and returns Unit. Any other value passes the layout's result to
 * the controller and returns what it gives back.
 */
package app.home

import androidx.constraintlayout.motion.widget.MotionLayout
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.general.home.ScrollableController

class ScrollableActionLambda(
    private val variant: Int,
    private val `controller`: Any,
    private val `layout`: Any,
) : Function0<Any?> {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                (`controller` as ScrollableController).jumpToState(`layout` as MotionLayout, R.id.state_toolbar)
                return Unit
            }
            else -> return (`controller` as nj.g_2).f((layout as mj.m0_2).c())
        }
    }
}
