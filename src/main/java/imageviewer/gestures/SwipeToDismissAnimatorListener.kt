/*
 * On each animation frame, passes the swipe view's current vertical translation and the handler's
 * translation limit back to the handler.
 */
package imageviewer.gestures

import android.animation.ValueAnimator
import ru.sylavan.app.util.imageviewer.common.gestures.dismiss.SwipeToDismissHandler

internal class SwipeToDismissAnimatorListener(
    private val handler: SwipeToDismissHandler
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        handler.onSwipeViewMove(handler.swipeView.translationY, handler.translationLimit)
    }
}
