/*
 * Updates the viewer's tap toggle on each tap and always returns false.
 */
package app.imageviewer.ui2

import android.view.MotionEvent
import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView

internal class ImageViewerTapListener(private val viewer: ImageViewerView<Any?>) : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean {
        // Set to the opposite of isScaled, so a tap on a scaled image clears it.
        viewer.isTapToggled = !viewer.isScaled
        return false
    }
}
