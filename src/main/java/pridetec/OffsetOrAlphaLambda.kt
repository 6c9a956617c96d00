/*
 * Does one of two jobs, chosen by kind. Kind 0 returns the current value of a State<IntOffset>
 * target. Any other kind treats the argument as a duration, fades the view's fading and optional
 * overlay views, and returns Unit. A target or argument of the wrong type throws
 * ClassCastException.
 */
package pridetec

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import ru.sylavan.app.util.imageviewer.common.extensions.animateAlpha
import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView

@Suppress("unchecked_cast")
private class OffsetOrAlphaLambda(private val kind: Int, private val target: Any) : (Any) -> Any {
    override fun invoke(offsetOrAlpha: Any): Any {
        return when (kind) {
            0 -> {
                val offset = target as State<IntOffset>
                offset.value
            }
            else -> {
                // Any Number is accepted; a fractional value is truncated by toLong, so 250.9
                // becomes 250.
                val duration = (offsetOrAlpha as Number).toLong()
                val view = target as ImageViewerView
                view.fadingView.animateAlpha(0f, 1f, duration)
                view.overlayView?.animateAlpha(0f, 1f, duration)
                Unit
            }
        }
    }
}
