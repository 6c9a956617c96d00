/*
 * Forwards each swipe move, a distance and a position, straight to the viewer's
 * handleSwipeViewMove.
 */
package app.imageviewer.ui2

import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView

internal class ImageViewerSwipeMoveReference(private val receiver: ImageViewerView<Any?>) : (Float, Int) -> Unit {

    override fun invoke(distance: Float, position: Int) {
        receiver.handleSwipeViewMove(distance, position)
    }
}
