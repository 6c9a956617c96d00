/*
 * Stores each reported swipe direction into the viewer's swipeDirection, overwriting the value
 * from the previous swipe.
 */
package app.imageviewer.ui2

import ru.sylavan.app.util.imageviewer.common.gestures.direction.SwipeDirection
import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView

internal class ImageViewerSwipeListener(private val viewer: ImageViewerView<Any?>) : (SwipeDirection) -> Unit {

    override fun invoke(direction: SwipeDirection) {
        viewer.swipeDirection = direction
    }
}
