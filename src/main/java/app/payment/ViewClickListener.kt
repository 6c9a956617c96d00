/*
 * Handles a click by kind. Kind 0 starts the argument animation on a ConstraintLayout target, and
 * any other kind sends the argument string as an event to a FullScreenErrorViewWithEvent target.
 */
package app.payment

import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import ru.sylavan.app.presentation.base.error.FullScreenErrorViewWithEvent

internal class ViewClickListener(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ConstraintLayout).startAnimation(argument as Animation)
            else -> {
                (target as FullScreenErrorViewWithEvent).onEvent(argument as String)
            }
        }

    }
}
