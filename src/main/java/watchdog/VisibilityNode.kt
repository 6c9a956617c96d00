/*
 * Each time layout positions this node, works out what fraction of its area lies within its
 * parent's window bounds and passes that fraction to a callback. The callback fires on the first
 * measured fraction, then only when the fraction moves by at least the threshold from the last one
 * reported.
 */
package watchdog

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import kotlin.math.abs

public class VisibilityNode(
    public var onVisibilityChanged: (Float) -> Unit,
) : Modifier.Node(), GlobalPositionAwareModifierNode {
    private val threshold = 0.01f
    private var lastRatio: Float? = null

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val myBounds = coordinates.boundsInWindow()
        val parentBounds = coordinates.parentLayoutCoordinates?.boundsInWindow()

        // With no parent, or when detached, the stored ratio becomes 0 and no callback runs, so a
        // later fraction below 0.01 is not reported.
        if (parentBounds == null || coordinates.isAttached.not()) {
            lastRatio = 0f
            return
        }

        // Part of this node's area that lies inside the parent's bounds.
        val left = maxOf(myBounds.left, parentBounds.left)
        val right = minOf(myBounds.right, parentBounds.right)
        val top = maxOf(myBounds.top, parentBounds.top)
        val bottom = minOf(myBounds.bottom, parentBounds.bottom)

        val visWidth = maxOf(0f, right - left)
        val visHeight = maxOf(0f, bottom - top)
        val visibleArea = visWidth * visHeight

        // A zero-size node returns here, which avoids dividing by zero and leaves the stored ratio
        // unchanged.
        val totalArea = (coordinates.size.width * coordinates.size.height).toFloat()
            .takeIf { it > 0 } ?: return

        val visibilityRatio = (visibleArea / totalArea).coerceIn(0f, 1f)

        // Example: after 0.50 is reported, 0.505 is skipped while 0.52 is reported and stored.
        if ((lastRatio?.let { abs(visibilityRatio - it) } ?: Float.MAX_VALUE) >= threshold) {
            onVisibilityChanged(visibilityRatio)
            lastRatio = visibilityRatio
        }
    }
}
