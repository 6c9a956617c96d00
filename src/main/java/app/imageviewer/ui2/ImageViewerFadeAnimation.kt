/*
 * Fades the viewer's image view and overlay from their current alpha to zero over the given
 * duration.
 */
package app.imageviewer.ui2

import ru.sylavan.app.util.imageviewer.common.extensions.animateAlpha
import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView

internal class ImageViewerFadeAnimation(private val viewer: ImageViewerView<Any?>) : (Long) -> Unit {

    override fun invoke(duration: Long) {
        viewer.imageView.animateAlpha(viewer.imageView.alpha, 0f, duration)
        // When the overlay is null, the safe calls skip its fade.
        viewer.overlayView?.animateAlpha(viewer.overlayView?.alpha, 0f, duration)
    }
}
